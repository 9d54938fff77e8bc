package cash

import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashIn
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashOut
import com.a2a.wallet.interactors.use_case.cash.use_case.AgentCashOut
import com.a2a.wallet.interactors.use_case.cash.use_case.IbanCashOut

/** The cash use cases, handed out one by one by the component. */
class CashInteractors(
    @JvmField val agentCashOut: AgentCashOut,
    @JvmField val atmCashOut: ATMCashOut,
    @JvmField val atmCashIn: ATMCashIn,
    @JvmField val ibanCashOut: IbanCashOut,
    @JvmField val persist: UserPersist,
)
