/*
 * Wraps Accompanist permission requests in three outcomes. A granted permission runs the caller's
 * action at once. A denial that calls for a rationale becomes a queued dialog handed to the
 * caller. Any other state launches the system request directly.
 */
package com.a2a.wallet.components.utils.permissions

import com.a2a.bea_wallet.R
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import core.DialogContent
import core.UiComponent
import core.UiText
import permissions.PermissionRequester

/**
 * Runs [onGranted] when the permission is granted. Otherwise asks for it; when the system wants
 * the reason explained first, [onError] gets a dialog that explains and then asks.
 */
fun PermissionState.requestPermission(onGranted: () -> Unit, onError: (UiComponent) -> Unit) {
    when {
        status.isGranted -> onGranted()
        // The dialog's action launches the request, so the system prompt appears only after the
        // user has read the explanation, and onError decides where that dialog is shown.
        status.shouldShowRationale -> onError(
            UiComponent.QueuedDialog(
                UiText(resId = R.string.permission_title),
                DialogContent(UiText(resId = R.string.permission_required), onAction = { launchPermissionRequest() }),
            ),
        )
        else -> launchPermissionRequest()
    }
}

/**
 * JVM callers see this as requestPermissionOf; it forwards both callbacks to the requester's own
 * requestPermission.
 */
@JvmName("requestPermissionOf")
fun requestPermission(permissionState: PermissionRequester, onGranted: () -> Unit, onError: (UiComponent) -> Unit) =
    permissionState.requestPermission(onGranted, onError)

fun PermissionState.handlePermission(onPermissionGranted: () -> Unit, onComponentTapped: (UiComponent) -> Unit) =
    requestPermission(onPermissionGranted, onComponentTapped)
