package permissions

/** What the user answered when asked for [permission]. */
data class PermissionResult(val permission: String, val granted: Boolean)
