/*
 * Fetches the packages offered for one bill and reports the outcome to a flow collector as
 * Resource values. Calling invoke emits a loading marker, wraps the bill in a one-item request
 * with the cached current user, and maps the response's result state to the packages list, another
 * loading marker or a dismissable failure dialog. Exceptions become an error-message dialog, and a
 * bare Resource.Failed() is emitted last from the finally block.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.dto.GetPackagesRequest
import com.a2a.wallet.data_source.bill.dto.GetPackagesResponse
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.message
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.domain.Bill
import core.DialogAction
import core.UiText as DialogHeader
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the use case, whose repository and user cache are read on each invoke, and the single bill
 * whose packages are requested.
 */
internal class GetPackagesExecute(
    val useCase: GetPackagesUseCase,
    val bill: Bill
){
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<BaseLookup>>>
    ) {
        try {
            // When a thrown exception has no message, the catch below shows the fixed text
            // "Unknown Error" instead.
            try {
                collector.emit(Resource.Failed(ProgressBarState.Loading))
                // The bill is wrapped with listOf, so every request built here carries exactly one
                // bill.
                val response = useCase.billRepository.getPackages(
                    GetPackagesRequest(
                        user = useCase.userCache.getCurrentUser(),
                        bills = listOf(bill)
                    )
                )
                when (response.resultState()){

                    // Only the packages list is forwarded from the body.
                    ResultState.Success -> {
                        collector.emit(
                            Resource.Success(
                                response.body<GetPackagesResponse>().packages
                            )
                        )
                    }
                    // A loading result state is forwarded as loading, as signalled above.
                    ResultState.Loading -> {
                        collector.emit(Resource.Failed(ProgressBarState.Loading))
                    }
                    // Others
                    else -> {
                        // Any state other than success or loading shows a dialog with a fixed
                        // two-language title and the response's own message, whose action is set
                        // to Dismiss through copy.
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
            // For a thrown exception the collector sees the loading marker, the error-message
            // dialog, then this value.
            collector.emit(Resource.Failed())
        }
    }
}
