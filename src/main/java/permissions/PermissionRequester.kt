package permissions

import com.google.accompanist.permissions.PermissionState

/** A runtime permission the user can be asked for. */
typealias PermissionRequester = PermissionState
