/*
 * Builds the DataStore that keeps UserPreferences in a fixed file under the app's files directory;
 * DataStore allows one active instance per file, so callers must reuse the store this returns.
 */
package com.a2a.wallet.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.a2a.wallet.data_source.persist.UserPreferences
import com.a2a.wallet.data_source.persist.UserPreferencesSerializer
import java.io.File

object DataStoreModule {
    /** One store per process: the component keeps the one it asks for. */
    @JvmStatic
    fun provideDataStore(context: Context): DataStore<UserPreferences> =
        DataStoreFactory.create(UserPreferencesSerializer) { File(context.filesDir, "datastore/user_preferences.json") }
}
