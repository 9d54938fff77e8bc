/*
 * Renders a transfer confirmation page. TransferConfirmationScreen passes the state's error queue
 * and progress-bar state to DefaultScreenUI and places TransferConfirmationContent inside it. That
 * content stacks TransferCard above a confirm button in a padded, vertically scrolling column. The
 * card turns a nullable TransferData into labelled rows, and the screen reports back to its caller
 * only by sending TransferEvent singletons through the events lambda. Nothing is remembered here
 * apart from the scroll position. Every value comes from the parameters on each composition,
 * except the date, which is read from the device clock.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.components.ui.theme.getPrimaryTextColor
import com.a2a.wallet.components.ui.theme.getSecondaryTextColor
import com.a2a.wallet.components.ui.theme.getSuccessColor
import com.a2a.wallet.components.ui.theme.getSurfaceColor
import com.a2a.wallet.domain.ui.TransferData

import fonts.appFontFamily

import transfer.TransferConfirmationState
import transfer.TransferEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every row is drawn even when data is null. In that case the receiver line is empty, while the
 * reason, amount, fees and total lines show the text "null", because string templates and toString
 * turn a null into that word.
 */
@Composable
fun TransferCard(data: TransferData? = null) {
    // A background with a shape only paints the rounded 15dp surface and does not clip children.
    // The inner column's padding is what keeps the text away from the corners.
    Box(
        modifier =  Modifier.background(
            getSurfaceColor(colors = MaterialTheme.colors),
            RoundedCornerShape(
                15.dp
            )
        )
    ) {
        // fillMaxWidth gives the SpaceBetween rows below the full card width, so their values line
        // up on the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 30.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // This 10dp gap adds to the 30dp top padding, so the first label sits 40dp below the
            // card's top edge.
            Spacer(
                modifier = Modifier.height(10.dp)
            )

            // Each stacked block puts a secondary-colour normal-weight label above a
            // primary-colour semi-bold value. The amount rows further down use the same styles but
            // set label and value side by side.
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = R.string.date),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The date comes from the clock, not from data, and a new formatter formats the
                // current moment on every recomposition. The English locale keeps the digits Latin
                // whatever the device language is.
                Text(
                    text = SimpleDateFormat(
                        "yyy-MM-dd",
                        Locale("en")
                    ).format(
                        Date()
                    ),
                    style = TextStyle(
                        color = getPrimaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = R.string.mobile_number),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The elvis operator makes this the only value that falls back to an empty string
                // when data or receiver is null.
                Text(
                    text = data?.receiver?: "",
                    style = TextStyle(
                        color = getPrimaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = R.string.referance_number),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Under the reference-number label this row shows data.reason. If data or reason
                // is null, toString produces the text "null".
                Text(
                    text = data?.reason.toString(),
                    style = TextStyle(
                        color = getPrimaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            // SpaceBetween pushes the label to the left edge and the value to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(id = R.string.amount),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                // The value is formatted as the amount, a space, then the app_currency string. For
                // example, an amount of 25 shows as 25 followed by that currency text. A null
                // amount shows "null" before the currency.
                Text(
                    text = "${data?.amount} ${stringResource(id = R.string.app_currency)}",
                    style = TextStyle(
                        color = getPrimaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(
                    text = stringResource(id = R.string.fees),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                // The fees value is built the same way as the amount value, so a null fee also
                // shows "null" next to the currency text.
                Text(
                    text = "${data?.fees} ${stringResource(id = R.string.app_currency)}",
                    style = TextStyle(
                        color = getPrimaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(id = R.string.total_amount),
                    style = TextStyle(
                        color = getSecondaryTextColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
                // total is shown exactly as supplied and is not worked out from amount and fees
                // here. It is the only value drawn in the success colour rather than the primary
                // text colour.
                Text(
                    text = "${data?.total} ${stringResource(id = R.string.app_currency)}",
                    style = TextStyle(
                        color = getSuccessColor(colors = MaterialTheme.colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        letterSpacing = 0.5.sp
                    )
                )
            }
        }
    }
}


/**
 * Links the state holder to the UI. Each user-facing action becomes a fixed TransferEvent instance
 * sent through events, and no data travels with it.
 */
@Composable
fun TransferConfirmationScreen(
    state: TransferConfirmationState,
    events: (TransferEvent) -> Unit
) {
    // The callback given as onRemoveHeadFromQueue always sends TransferEvent.Done.INSTANCE,
    // whatever error was at the head of the queue.
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = {
            events(
                TransferEvent.Done.INSTANCE
            )
        },
        progressBarState = state.progressBarState
    ) {

        // Pressing confirm only sends TransferEvent.Idle.INSTANCE. The transfer data is not sent
        // with the event, so the receiver must already hold it in its own state.
        TransferConfirmationContent(
            data = state.transfer,
            onConfirm = {
                events(
                    TransferEvent.Idle.INSTANCE
                )
            }
        )
    }
}

@Composable
fun TransferConfirmationContent(
    data: TransferData?,
    onConfirm: () -> Unit
) {

    // padding comes before verticalScroll, so the 20dp inset sits outside the scrolling area. The
    // content scrolls inside a fixed margin instead of the margin scrolling away.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {

        TransferCard(
            data = data,
        )

        // The fixed 32dp gap separates the card from the button. Because the column scrolls, the
        // button stays reachable even when the card is taller than the screen.
        Spacer(modifier = Modifier.height(32.dp))

        // btnAction wraps onConfirm in a new lambda on each composition, and the plain Modifier
        // leaves the button's size and placement to PrimaryButton itself.
        PrimaryButton(
            modifier = Modifier,
            btnAction = { onConfirm() },
            btnText = stringResource(id = R.string.confirm)
        )
    }
}
