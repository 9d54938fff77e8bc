/*
 * Reads and writes the app's settings and session in one DataStore of UserPreferences. Each getter
 * reads the current stored value once, and each setter copies the preferences with one field
 * changed. Every read and write runs on the given dispatcher. The flows follow the stored value as
 * it changes, and clear resets everything except the device and session fields.
 */
package com.a2a.wallet.data_source.persist

import androidx.datastore.core.DataStore
import com.a2a.wallet.data_source.cash.dto.UserProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app's persisted settings and session, over one DataStore. */
class UserPersist(private val store: DataStore<UserPreferences>, private val dispatcher: CoroutineDispatcher) {
    companion object Factory {
        /**
         * Builds a UserPersist over the given store.
         */
        fun build(store: DataStore<UserPreferences>, dispatcher: CoroutineDispatcher) = UserPersist(store, dispatcher)
    }

    /**
     * The first value of the store's data is its current content, so each read returns one
     * snapshot.
     */
    private suspend fun read(): UserPreferences = withContext(dispatcher) { store.data.first() }

    private suspend fun update(change: (UserPreferences) -> UserPreferences) {
        // updateData applies change to the latest stored value and writes the result. Two setters
        // called together therefore each keep the other's field.
        withContext(dispatcher) { store.updateData(change) }
    }

    suspend fun getDeviceID(): String = read().deviceId

    /**
     * Only deviceId changes; every other field keeps its stored value.
     */
    suspend fun setDeviceID(deviceId: String) = update { it.copy(deviceId = deviceId) }

    suspend fun getToken(): String = read().token

    /** Blank when no token was ever issued; otherwise its last valid day, dd-MM-yyyy. */
    suspend fun getTokenExpireDate(): String = read().tokenExpireDate

    /**
     * Token and expiry date are written in one update, so a reader never sees one without the
     * other.
     */
    suspend fun setToken(token: String, expireDate: String) = update { it.copy(token = token, tokenExpireDate = expireDate) }

    suspend fun getMobileNumber(): String = read().mobileNumber

    /**
     * This reads the store, not UserProvider, so it waits for a pending write.
     */
    suspend fun getIsMerchant(): Boolean = read().isMerchant

    suspend fun setMobileNumber(mobileNumber: String) = update { it.copy(mobileNumber = mobileNumber) }

    /** Also tells [UserProvider], which answers without waiting for the store. */
    suspend fun setIsMerchant(isMerchant: Boolean) {
        // The in-memory flag is set before the store write, so isMerchant() can show the new value
        // before getIsMerchant() does.
        UserProvider.setMerchant(isMerchant)
        update { it.copy(isMerchant = isMerchant) }
    }

    /** The profile picture as Base64; blank when there is none. */
    suspend fun imageProfile(): String = read().imageProfile

    suspend fun setImageProfile(image: String) = update { it.copy(imageProfile = image) }

    suspend fun getTwoFactorAuthentication(): Boolean = read().twoFactorAuthentication

    /**
     * Emits the stored value, and again each time it changes.
     */
    fun getTwoFactorAuthenticationFlow(): Flow<Boolean> = store.data.map { it.twoFactorAuthentication }

    /**
     * Emits the stored value, and again each time it changes.
     */
    fun getBiometricAuthenticationFlow(): Flow<Boolean> = store.data.map { it.biometricAuthentication }

    suspend fun setBiometricAuthentication(enabled: Boolean) = update { it.copy(biometricAuthentication = enabled) }

    /** The device's push-message token. */
    suspend fun setFirebaseToken(token: String) = update { it.copy(firebaseToken = token) }
    /**
     * Changes only the two-factor flag.
     */
    suspend fun setTwoFactorAuthentication(enabled: Boolean) = update { it.copy(twoFactorAuthentication = enabled) }

    /** The app's language: "en", "ar" or "fr". */
    suspend fun getLanguage(): String = read().language

    /**
     * The value is stored as given; it is not checked against the languages listed.
     */
    suspend fun setLanguage(language: String) = update { it.copy(language = language) }

    suspend fun getLocationServices(): Boolean = read().locationServicesEnabled

    /**
     * Changes only the location services flag.
     */
    suspend fun setLocationServices(enabled: Boolean) = update { it.copy(locationServicesEnabled = enabled) }

    /**
     * Forgets the signed-in user and their settings, in the background; the device binding, the
     * session token, the push token and logging in by fingerprint stay. [onCleared] runs once that is stored.
     */
    fun clear(onCleared: (() -> Unit)?) {
        // A new scope is made for each call, so clear returns at once and the work does not stop
        // with the caller.
        CoroutineScope(dispatcher).launch {
            update {
                // A fresh UserPreferences is built, so every field not copied here goes back to
                // its default value.
                UserPreferences(deviceId = it.deviceId, token = it.token, tokenExpireDate = it.tokenExpireDate, firebaseToken = it.firebaseToken,
                    biometricAuthentication = it.biometricAuthentication)
            }
            // onCleared runs on the dispatcher after the update is stored. If the update throws,
            // it does not run.
            onCleared?.invoke()
        }
    }
}
