package com.a2a.wallet.data_source.common

object Constants {
    /**
     * Where the bank's server answers. A setting: the system property wallet.baseUrl overrides it,
     * and it defaults to this machine.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("wallet.baseUrl") ?: "http://127.0.0.1:8080/api/"
}
