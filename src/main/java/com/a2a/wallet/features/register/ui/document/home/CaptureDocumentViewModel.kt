/*
 * Holds the registration's list of documents to photograph and checks which ones already have a
 * file on the delivery man's entity. Taking a picture opens the picture screen with the document
 * type in its route. Pictures come back through the delivery man's document flow, and continuing
 * navigates to the route passed in next_route.
 */
package com.a2a.wallet.features.register.ui.document.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.menu.WalletCatalog
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.CaptureDocumentType
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.DocumentScanItem

/**
 * The documents registration asks a picture of; each opens the camera, and once all are taken the
 * registration goes on to the route it was given.
 */
class CaptureDocumentViewModel(
    private val navigator: Navigator,
    private val deliveryMan: RegisterDeliveryMan,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing next_route argument falls back to an empty string.
     */
    private val nextRoute: String = savedStateHandle["next_route"] ?: ""

    val documents: List<DocumentScanItem> = WalletCatalog.documentTypes

    /** The last picture taken, as text. */
    val lastPicture = mutableStateOf("")

    init {
        // Collected for as long as the view model lives, so each picture the delivery man
        // publishes replaces lastPicture.
        deliveryMan.document.onEach { lastPicture.value = it }.launchIn(viewModelScope)
    }

    /**
     * A document counts as taken when its file is neither null nor empty; FRONT and DUI both read
     * file1, so a picture for either marks both.
     */
    fun isTaken(type: CaptureDocumentType): Boolean = !when (type) {
        CaptureDocumentType.FRONT, CaptureDocumentType.DUI -> deliveryMan.entity.file1
        CaptureDocumentType.BACK -> deliveryMan.entity.file2
        CaptureDocumentType.SELFIE -> deliveryMan.entity.file3
        CaptureDocumentType.RECEIPT -> deliveryMan.entity.receipt
    }.isNullOrEmpty()

    /**
     * True for an empty documents list, since all holds when there are no items.
     */
    fun allTaken(): Boolean = documents.all { isTaken(it.type) }

    /**
     * Puts the type's enum name in the route; PicDocumentViewModel turns it back into the type
     * with valueOf.
     */
    fun onTakePicture(item: DocumentScanItem) =
        navigator.navigateToRoute("${Screen.Register.PicDocument.route}/${item.type.name}")

    fun onContinue() = navigator.navigateToRoute(nextRoute)
}
