package com.a2a.wallet.data_source.cash.dto

import com.a2a.wallet.data_source.temp.dto.response.UserRemoteEntity
import kotlinx.serialization.Serializable

/** A cash operation done: the code to give at the ATM, if any, its amount and the customer's profile after it. */
@Serializable
data class CashResponse(val code: String = "", val amount: String = "", val custProfile: UserRemoteEntity? = null)
