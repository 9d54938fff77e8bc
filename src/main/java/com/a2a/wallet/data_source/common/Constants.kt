/*
 * Holds the server base URL and the operation names the transfer services are posted to. The base
 * URL is read once from a system property when the object is first used; after that it can be
 * reassigned at runtime.
 */
package com.a2a.wallet.data_source.common

object Constants {
    /**
     * Where the bank's server answers. A setting: the system property wallet.baseUrl overrides it,
     * and it defaults to this machine.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("wallet.baseUrl") ?: "http://127.0.0.1:8080/api/"

    /** The transfer services, by the names the server knows them. */
    object TransferServices {
        /**
         * These are the operation names sent to the server, appended to the base URL by call.
         */
        const val merchantScanQr = "M2PScanQr"
        const val customerScanQr = "P2PScanQr"
        const val toMerchant = "TransferToMerchant"
        /**
         * The function forms return fixed names, just like the constants.
         */
        fun toBea() = "TransferToBea"
        fun toBusiness() = "TransferToBusiness"
        fun toLocalBank() = "TransferToLocalBank"
    }
}
