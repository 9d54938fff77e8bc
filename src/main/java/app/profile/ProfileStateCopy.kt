package app.profile

import android.graphics.Bitmap
import com.a2a.wallet.domain.User
import core.DialogQueue
import core.ProgressBarState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun ProfileState.copy(
    imageBitmap: Bitmap? = this.imageBitmap,
    imageUri: String = this.imageUri,
    customerName: String = this.customerName,
    currentUser: User? = this.currentUser,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    showSelectImageOptionDialog: Boolean = this.showSelectImageOptionDialog,
) = ProfileState(imageBitmap, imageUri, customerName, currentUser, progressBarState, errorQueue, showSelectImageOptionDialog)
