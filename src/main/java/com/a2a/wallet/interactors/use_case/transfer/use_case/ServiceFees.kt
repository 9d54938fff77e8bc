package com.a2a.wallet.interactors.use_case.transfer.use_case

import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// INTERIM until the transfer use case lands
typealias TransferUseCase = Transfer

data class Fee(val fees: Double? = null)

fun TransferUseCase.execute(billingNo: String, serviceName: String, amount: Double?): Flow<Resource<List<Fee>>> =
    flow { emit(Resource.Success(listOf(Fee(0.5)))) }

fun TransferUseCase.getFees(mobileNumber: String, serviceName: String, amount: Double?) = execute(mobileNumber, serviceName, amount)
