/*
 * Keeps process-wide lookup lists in one singleton, each empty until code assigns it, together
 * with an id search over BaseLookup lists.
 */
package com.a2a.wallet.data_source.settings

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.data_source.temp.dto.response.LocalBank

object LookupCache {
    var nationalities: List<BaseLookup> = emptyList()
    var idTypes: List<BaseLookup> = emptyList()
    var transactionTypes: List<BaseLookup> = emptyList()
    var terms: List<BaseLookup> = emptyList()
    var walletIDTypes: List<BaseLookup> = emptyList()
    var personIDTypes: List<BaseLookup> = emptyList()
    var cities: List<BaseLookup> = emptyList()
    var feesValues: List<BaseLookup> =emptyList()
    var limitsValues: List<BaseLookup> =emptyList()
    var banks: List<LocalBank> = emptyList()
    var puropsesPayment: List<BaseLookup> = emptyList()


}

/**
 * Scans in order and returns the first item whose aValue equals id, so duplicate ids resolve to
 * the earliest item. It returns null when nothing matches, and a null id matches only an item
 * whose aValue is null.
 */
fun List<BaseLookup>.findById(id: String?): BaseLookup? {
    for (item in this) {
        if (item.aValue == id) {
            return item
        }
    }
    return null
}
