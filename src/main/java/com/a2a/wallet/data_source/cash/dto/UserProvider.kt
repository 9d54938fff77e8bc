/*
 * Holds the merchant flag in memory, so it can be read without a suspend call.
 */
package com.a2a.wallet.data_source.cash.dto

/** Whether the signed-in user (or the one choosing on the landing screen) is a merchant. */
object UserProvider {
    @Volatile
    private var merchant = false

    fun isMerchant(): Boolean = merchant

    fun setMerchant(isMerchant: Boolean) {
        merchant = isMerchant
    }
}
