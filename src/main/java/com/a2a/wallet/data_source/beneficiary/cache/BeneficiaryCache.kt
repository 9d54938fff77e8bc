/*
 * Keeps the saved beneficiaries as raw JSON objects through a JsonCache in the user database under
 * the name "beneficiary". It exposes them as a flow and replaces or clears them as a whole rather
 * than one by one.
 */
package com.a2a.wallet.data_source.beneficiary.cache

import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

/** The user's saved beneficiaries, as the server describes them. */
interface BeneficiaryCache {
    fun beneficiaries(): Flow<List<JsonObject>>

    suspend fun save(beneficiaries: List<JsonObject>)

    suspend fun clear()

    companion object {
        // The inferred return type is BeneficiaryCacheImpl, not the interface, so callers that
        // want BeneficiaryCache must declare that type themselves.
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = BeneficiaryCacheImpl(database, dispatcher)
    }
}

class BeneficiaryCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : BeneficiaryCache {
    /**
     * Rows use JsonObject's own serializer, so the server's JSON is stored without a typed model.
     */
    private val rows = JsonCache(database, "beneficiary", JsonObject.serializer(), dispatcher)

    override fun beneficiaries(): Flow<List<JsonObject>> = rows.flow()

    override suspend fun save(beneficiaries: List<JsonObject>) = rows.replace(beneficiaries)

    override suspend fun clear() = rows.clear()
}
