/*
 * Builds a SettingsRepository as a SettingsRepositoryImpl from the HttpClient and RequestFactory
 * that the caller supplies.
 */
package com.a2a.wallet.data_source.settings

import com.a2a.wallet.data_source.common.RequestFactory
import io.ktor.client.HttpClient

class SettingsModule {

    fun provideSettingsRepository(httpClient: HttpClient, requestFactory: RequestFactory): SettingsRepository {
        return SettingsRepositoryImpl(httpClient, requestFactory)
    }

}
