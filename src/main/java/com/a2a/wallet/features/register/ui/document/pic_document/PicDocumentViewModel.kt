/*
 * Reads which document to capture from the navigation arguments and passes the picture taken to
 * the registration's delivery man under that type.
 */
package com.a2a.wallet.features.register.ui.document.pic_document

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.wallet.menu.WalletCatalog
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.CaptureDocumentType
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan

/** Takes the picture of one document; the registration keeps it and goes back to the list. */
class PicDocumentViewModel(
    navigator: Navigator,
    private val deliveryMan: RegisterDeliveryMan,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing document_type falls back to FRONT; a name that matches no constant makes valueOf
     * throw.
     */
    val documentType: CaptureDocumentType =
        CaptureDocumentType.valueOf(savedStateHandle["document_type"] ?: CaptureDocumentType.FRONT.name)

    /**
     * 0 when the catalog has no entry of this type.
     */
    val labelRes: Int = WalletCatalog.documentTypes.firstOrNull { it.type == documentType }?.labelRes ?: 0

    fun onPicture(uri: Uri) = deliveryMan.setDocument(uri, documentType)
}
