/*
 * Cash-out options, each holding the string resource used as its label.
 */
package com.a2a.wallet.components.ui.common

import com.a2a.bea_wallet.R

enum class CashOutService(val labelResId: Int) {
    BY_AGENT(R.string.by_agent),
    BY_ATM(R.string.by_atm),
    BY_IBAN(R.string.by_account_number)
}
