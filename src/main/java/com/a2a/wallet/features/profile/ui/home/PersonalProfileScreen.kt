/*
 * Draws the signed-in customer's profile from a ProfileState and turns every tap into a
 * ProfileEvent for the caller's handler, so the screen holds no state of its own beyond scroll
 * position. The header shows the decoded picture or a default one, then the name and nickname. The
 * detail rows come from profileFields, which picks them by KYC level and gives each a caption and
 * either plain text or a string resource. Routes to other screens are built here and sent in
 * OnNavigate events, with their values passed through Uri.encode.
 */
package com.a2a.wallet.features.profile.ui.home

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.profile.ProfileEvent
import app.profile.ProfileState
import app.wallet.menu.ProfileField
import app.wallet.menu.ProfileFieldType
import app.wallet.menu.WalletCatalog
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.User
import device.Gallery
import kyc.KycLevel

/**
 * DefaultScreenUI shows the head of state.errorQueue and the progress bar, sends OnDismissDialog
 * when a dialog is closed, and sends OnRefresh for a refresh.
 */
@Composable
fun PersonalProfileScreen(navController: NavController, state: ProfileState, onTriggerEvent: (ProfileEvent) -> Unit) {
    // Read during composition because the gallery button's click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = { onTriggerEvent(ProfileEvent.OnDismissDialog.INSTANCE) },
        progressBarState = state.progressBarState,
        refresh = { onTriggerEvent(ProfileEvent.OnRefresh.INSTANCE) },
    ) {
        // The whole page scrolls as one column, so the longer field list of a full-KYC customer
        // stays reachable; the padding sits inside the scroll and moves with the content.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val photo = Modifier.size(72.dp).clip(CircleShape)
                val bitmap = state.imageBitmap
                // Only a decoded picture can be tapped; the preview gets state.imageUri, the same
                // text the bitmap was decoded from.
                if (bitmap != null) {
                    Image(bitmap.asImageBitmap(), stringResource(R.string.profile_picture),
                        photo.clickable { onTriggerEvent(ProfileEvent.OnOpenImagePreview(state.imageUri)) })
                } else Image(painterResource(R.drawable.default_profile_pic), stringResource(R.string.profile_picture), photo)
                Column(Modifier.padding(start = 16.dp)) {
                    Text(state.customerName, fontWeight = FontWeight.Bold)
                    // Any null link or a blank nickname leaves out the second line instead of
                    // showing an empty one.
                    state.currentUser?.details?.nickname?.takeIf { it.isNotBlank() }?.let { Text(it) }
                }
            }
            // Only raises the flag that shows the camera-or-gallery dialog below; nothing is
            // picked here.
            TextButton(onClick = { onTriggerEvent(ProfileEvent.OnEditImage.INSTANCE) }) { Text(stringResource(R.string.change_picture)) }
            // Rows and account buttons wait for a loaded user; until then only the header, the
            // change-picture button and the last two buttons show.
            state.currentUser?.let { user ->
                profileFields(user).forEach { field ->
                    Column {
                        Text(stringResource(field.captionId), fontWeight = FontWeight.Bold)
                        // A valueId of 0 means the row carries its own text; any other id is a
                        // string resource, as profileFields gives for gender and SMS language, so
                        // those follow the app's language.
                        Text(if (field.valueId != 0) stringResource(field.valueId) else field.value)
                        Divider()
                    }
                }
                // A default account shows a plain label; otherwise the button sends OnConfirm,
                // which the view model turns into the set-as-default request.
                if (user.details.isDefaultAccount) Text(stringResource(R.string.default_account))
                else PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.set_default_account),
                    onClick = { onTriggerEvent(ProfileEvent.OnConfirm.INSTANCE) })
                // The wallet's printed code, which names whom to pay and no amount.
                PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.view_my_card),
                    onClick = { onTriggerEvent(ProfileEvent.OnNavigate("${Screen.Common.ViewMyCard.route}/${Uri.encode("WALLET-QR|${user.accountNumber}")}")) })
            }
            // Encoded because imageUri may hold Base64 text, whose slashes would otherwise split
            // the route into extra segments.
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.edit_profile),
                onClick = { onTriggerEvent(ProfileEvent.OnNavigate("${Screen.Profile.EditProfile.route}/${Uri.encode(state.imageUri)}")) })
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.nickname),
                onClick = { onTriggerEvent(ProfileEvent.OnNavigate(Screen.Profile.Nickname.route)) })
        }
        if (state.showSelectImageOptionDialog) {
            // Camera goes through OnCameraClick so the view model takes the picture; the gallery
            // is opened here with the screen's context, and its result goes as text straight to
            // OnUserPictureSelected. Tapping outside sends OnClose, which clears the flag.
            AlertDialog(
                onDismissRequest = { onTriggerEvent(ProfileEvent.OnClose.INSTANCE) },
                title = { Text(stringResource(R.string.change_picture)) },
                confirmButton = {
                    TextButton(onClick = { onTriggerEvent(ProfileEvent.OnCameraClick.INSTANCE) }) { Text(stringResource(R.string.camera)) }
                },
                dismissButton = {
                    TextButton(onClick = { onTriggerEvent(ProfileEvent.OnUserPictureSelected(Gallery.pickPicture(context).toString())) }) {
                        Text(stringResource(R.string.gallery))
                    }
                },
            )
        }
    }
}

/** The rows the customer's KYC level allows: a customer of basic KYC sees the basic fields only. */
fun profileFields(user: User): List<ProfileField> {
    // KycLevel.Basic::class.simpleName is the text "Basic", so a stored level of "Basic" picks the
    // basic list, and any other text, even in another casing, picks the full list.
    val fields = if (user.details.kycLevel == KycLevel.Basic::class.simpleName) WalletCatalog.basicProfileFields else WalletCatalog.allProfileFields
    return fields.map { type ->
        val details = user.details
        // Text fields pass the user's value with valueId 0; gender and SMS language pass no value
        // and a string id. For example, gender "M", "f" or any text but "F" shows as male, and any
        // SMS language but "ar" shows as English. A type matched by no branch still gets a row
        // with its caption.
        when (type) {
            is ProfileFieldType.NameField -> ProfileField(type.labelId, user.fullName, 0, 4)
            is ProfileFieldType.MobileNumberField -> ProfileField(type.labelId, user.mobileNumber, 0, 4)
            is ProfileFieldType.CustomerIdField -> ProfileField(type.labelId, details.customerId, 0, 4)
            is ProfileFieldType.DateOfBirthField -> ProfileField(type.labelId, details.dateOfBirth, 0, 4)
            is ProfileFieldType.GovernorateField -> ProfileField(type.labelId, details.governorate, 0, 4)
            is ProfileFieldType.NationalityField -> ProfileField(type.labelId, details.nationality, 0, 4)
            is ProfileFieldType.IdTypeField -> ProfileField(type.labelId, details.idType, 0, 4)
            is ProfileFieldType.IdNumberField -> ProfileField(type.labelId, details.idNumber, 0, 4)
            // Gender ("M"/"F") and the SMS language ("ar"/"en") show as words of the app's language.
            is ProfileFieldType.GenderField -> ProfileField(type.labelId, null, if (details.gender == "F") R.string.female else R.string.male, 2)
            is ProfileFieldType.SmsLanguageField -> ProfileField(type.labelId, null, if (details.smsLanguage == "ar") R.string.arabic else R.string.english, 2)
            is ProfileFieldType.EmailField -> ProfileField(type.labelId, details.email, 0, 4)
            is ProfileFieldType.AddressField -> ProfileField(type.labelId, details.address, 0, 4)
            else -> ProfileField(type.labelId, null, 0, 6)
        }
    }
}
