/*
 * An in-app notification; every field has a default, so partial JSON still decodes.
 */
package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: Long = 0,
    val title: String = "",
    val body: String = "",
    val date: String = "",
    val isRead: Boolean = false,
)
