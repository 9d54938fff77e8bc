/*
 * Keeps UserPreferences as UTF-8 JSON text for Jetpack DataStore: readFrom decodes the stored
 * bytes back into the data class, and writeTo writes the whole object out again on every update.
 */
package com.a2a.wallet.data_source.persist

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** What the app keeps between launches: the device binding, the session token and the user's settings. */
@Serializable
data class UserPreferences(
    val deviceId: String = "",
    val token: String = "",
    val tokenExpireDate: String = "",
    val mobileNumber: String = "",
    val isMerchant: Boolean = false,
    val imageProfile: String = "",
    val twoFactorAuthentication: Boolean = false,
    val biometricAuthentication: Boolean = false,
    val firebaseToken: String = "",
    val language: String = "en",
    val locationServicesEnabled: Boolean = false,
)

/**
 * With the default Json configuration, a stored key this class lacks makes decoding throw, while a
 * key missing from the file takes its declared default.
 */
object UserPreferencesSerializer : Serializer<UserPreferences> {
    /**
     * DataStore falls back to this until something has been written, so language starts as "en"
     * and every flag as false.
     */
    override val defaultValue = UserPreferences()

    override suspend fun readFrom(input: InputStream): UserPreferences = try {
        Json.decodeFromString(UserPreferences.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read the user preferences", e)
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        output.write(Json.encodeToString(UserPreferences.serializer(), t).encodeToByteArray())
    }
}
