/*
 * Wraps the given transaction in a TransactionSelected event and passes it to onEvent, one event
 * per call.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent
import com.a2a.wallet.domain.Transaction

class TransactionSelectedAction(
    private val onEvent: (DashboardEvent) -> Unit
) : Function1<Transaction, Unit> {
    override fun invoke(transaction: Transaction) {
        onEvent(DashboardEvent.TransactionSelected(transaction))
    }
}
