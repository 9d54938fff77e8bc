/*
 * Fetches the biller list for a biller code and the cached current user, and reports progress and
 * results as a cold flow of Resource values. Each collection first emits
 * Resource.Failed(ProgressBarState.Loading), then the repository response is classified by
 * resultState into data, a loading flag or a failure dialog. On request, billers are pruned to
 * their post-paid services, and the finally block closes every run with Resource.Failed().
 */
package com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.message
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.domain.OTPBillerItem
import core.DialogAction
import core.UiText
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.flow

open class GetBillerList(
    private val billRepository: BillRepository,
    private val userCache: UserCache
) {

    // Keeps only the post-paid services of a biller; returns null when none remain.
    private fun filterPostPaidServices(otpBiller: OTPBillerItem): OTPBillerItem? {
        // When serviceTypes is null the safe call yields null, so the biller is dropped just like
        // one with no post-paid services.
        val filteredServices = otpBiller.serviceTypes?.filter { it.isPostPaid }
        return if (!filteredServices.isNullOrEmpty()) {
            otpBiller.copy(serviceTypes = filteredServices)
        } else {
            null
        }
    }

    fun execute(billerCode : String?, filterPostPaidBillers: Boolean = false) = flow {

        try {
            emit(Resource.Failed(ProgressBarState.Loading))

            val response = billRepository.getBillers(billerCode, userCache.getCurrentUser())
            when (resultState(response)) {
                is ResultState.Success -> {
                    if(filterPostPaidBillers) {
                        // mapNotNull removes billers that filterPostPaidServices rejects; for
                        // example, with billers A (one prepaid and one post-paid service) and B
                        // (only prepaid), only A remains, holding just its post-paid service.
                        val filteredList = response.body().billers.mapNotNull {
                            filterPostPaidServices(it)
                        }
                        emit(Resource.Success(data = filteredList.toList()))
                    }else {
                        emit(Resource.Success(response.body().billers))
                    }
                }

                ResultState.Loading -> {
                    emit(Resource.Success(loading = true))
                }

                else -> {
                    // The dialog text comes from the response message, with its action replaced by
                    // DialogAction.None.
                    emit(
                        Resource.DialogFailure(
                            UiComponent.QueuedDialog(
                                title = UiText(
                                    arabic = "فشل",
                                    english = "Failure"
                                ),
                                description = response.message()
                                    .copy(action = DialogAction.None),
                            )
                        )
                    )
                }
            }

        } catch (e: Exception) {
            // Exceptions from the repository call or body parsing become an error message instead
            // of ending the flow.
            emit(Resource.DialogFailure(UiComponent.ErrorMessage(e.message ?: "Unknown Error")))

        } finally {
            // Runs after success, failure or exception alike.
            emit(Resource.Failed())

        }


    }
}
