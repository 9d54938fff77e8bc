/*
 * View model holding a registration entity whose image fields are filled from captured documents.
 * setDocument decodes the picture at the uri into a string, emits it on the document flow for the
 * screen and calls showDialog(null) on the navigator. It then copies that string into the entity
 * field picked by the document type. setEntity replaces the held entity, so each later capture
 * builds on whichever entity was set last.
 */
package com.a2a.wallet.features.register.ui.components

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.CaptureDocumentType
import com.a2a.wallet.domain.RegisterEntity
import image.ImageConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RegisterDeliveryMan(
    private val navigator: Navigator,
    application: Application
) : AndroidViewModel(application) {

    @JvmField
    var entity = RegisterEntity(1)

    /**
     * With no replay and one extra slot, only collectors already subscribed see an emitted value,
     * and tryEmit in setDocument never has to suspend.
     */
    private val mutableDocument by lazy { MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1) }
    val document by lazy { mutableDocument.asSharedFlow() }

    fun setEntity(entity: RegisterEntity) {
        this.entity = entity
    }

    fun setDocument(uri: Uri, documentType: CaptureDocumentType) {
        val keepPath = "".isNotBlank()
        viewModelScope.launch {
            mutableDocument.tryEmit(uriToImageString(uri))
            navigator.showDialog(null)
            val path = uri.path

            // FRONT and DUI both write file1, so whichever of them is captured last wins; copy
            // keeps every other field of the current entity.
            entity = when (documentType) {
                CaptureDocumentType.FRONT -> entity.copy(file1 = uriToImageString(uri), implE1 = if (keepPath) path else null)
                CaptureDocumentType.BACK -> entity.copy(file2 = uriToImageString(uri), implE2 = if (keepPath) path else null)
                CaptureDocumentType.DUI -> entity.copy(file1 = uriToImageString(uri))
                CaptureDocumentType.SELFIE -> entity.copy(file3 = uriToImageString(uri))
                CaptureDocumentType.RECEIPT -> entity.copy(receipt = uriToImageString(uri))
            }
        }
    }

    // Encodes the picture behind the uri as a string at quality 50, or "" when it can't be read.
    private fun uriToImageString(uri: Uri): String {
        return ImageConverter.uriToBitmap(getApplication<Application>(), uri)
            ?.let { ImageConverter.bitmapToString(it, 50) } ?: ""
    }
}
