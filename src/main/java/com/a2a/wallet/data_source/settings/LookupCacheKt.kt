package com.a2a.wallet.data_source.settings

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup

/**
 * Returns the first item whose aValue equals id, or null when nothing matches.
 */
fun List<BaseLookup>.findById(id: String?): BaseLookup? {
    for (item in this) {
        if (item.aValue == id) {
            return item
        }
    }
    return null
}
