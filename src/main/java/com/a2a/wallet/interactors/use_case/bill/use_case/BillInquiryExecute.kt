/*
 * Runs one bill inquiry for a fixed list of bills and reports it to a flow collector as a series
 * of Resource values. Calling invoke emits a loading marker, sends the request through the use
 * case's repository with the cached current user, and turns the response's result state into a
 * success, loading or dialog emission. Any exception becomes an error-message dialog, and a bare
 * Resource.Failed() is emitted last from the finally block.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.dto.BillInquiryRequest
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.message
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.temp.dto.response.BillsResponseBody
import com.a2a.wallet.domain.Bill
import core.DialogAction
import core.UiText as DialogHeader
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.FlowCollector

internal class BillInquiryExecute(
    val useCase: BillInquiryUseCase,
    val bills: List<Bill>,
){
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BillsResponseBody>>
    ) {
        try {
            // The inner try turns any exception into a dialog, while the outer finally still emits
            // the closing value even if that catch's own emit throws.
            try {
                collector.emit(Resource.Failed(ProgressBarState.Loading))
                // The current user is read from the cache on every call rather than stored in this
                // class.
                val response = useCase.billRepository.billInquiry(
                    BillInquiryRequest(
                        user = useCase.userCache.getCurrentUser(),
                        bills = bills
                    )
                )
                when (response.resultState()){

                    is ResultState.Success -> {
                        // On success the parsed body is forwarded, so a full run emits three
                        // values: the loading marker, this success and the closing Failed().
                        collector.emit(
                            Resource.Success(
                                (response.body())
                            )
                        )
                    }

                    // Loading here is reported as a Success carrying loading = true, unlike the
                    // Failed(ProgressBarState.Loading) sent before the request.
                    ResultState.Loading -> {
                        collector.emit(
                            Resource.Success(
                                loading = true
                            )
                        )
                    }

                    // Others
                    else -> {
                        collector.emit(
                            Resource.DialogFailure(
                                uiComponent = UiComponent.QueuedDialog(
                                    title = DialogHeader(
                                        arabic = "فشل",
                                        english = "Failure"
                                    ),
                                    description = response.message().copy(
                                        action = DialogAction.Dismiss
                                    )
                                )
                            )
                        )
                    }
                }


            }catch (e:Exception){
                // Report the exception as an error message
                collector.emit(
                    Resource.DialogFailure(
                        uiComponent = UiComponent.ErrorMessage(
                            message = e.message ?: "Unknown Error"
                        )
                    )
                )
            }
        }finally {
            collector.emit(Resource.Failed())
        }
    }
}
