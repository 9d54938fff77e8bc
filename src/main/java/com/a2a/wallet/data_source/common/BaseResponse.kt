/*
 * Turns the server's answer envelope into the app's UI results. Every BaseResponse carries a
 * header result with a code and Arabic and English text. resultState maps that code to a
 * ResultState, and the handle functions turn failures into failure dialogs. emitCall and emitDone
 * run one call inside a flow. Each emits Loading first, then a success or a failure resource, then
 * idle, so a use case only chooses what a success looks like.
 */
package com.a2a.wallet.data_source.common

import com.a2a.wallet.data_source.temp.dto.response.ResponseErrorCode
import core.DialogAction
import core.DialogContent
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import core.UiText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.Serializable

/** The server's result: its code (see ResponseErrorCode) and its text in Arabic and English. */
@Serializable
data class ResponseResult(val errorCode: Int, val aDesc: String = "", val eDesc: String = "")

/**
 * The header holds only the result; it is the same for every operation.
 */
@Serializable
data class ResponseHeader(val result: ResponseResult)

/**
 * The body's type follows the operation; the header's type does not.
 */
@Serializable
data class A2AResponse<out T>(val header: ResponseHeader, val body: T)

/** Every answer of the server: a header with the result, and the body. */
@Serializable
data class BaseResponse<out T>(val a2AResponse: A2AResponse<T>) {
    /**
     * This holds the success code as well as the error codes, so it is read on every answer.
     */
    val errorMsg: ResponseResult get() = a2AResponse.header.result
}

/**
 * The top-level function and the extension below would compile to the same JVM signature, so this
 * one gets another JVM name.
 */
@JvmName("resultStateOf")
fun resultState(response: BaseResponse<*>): ResultState = when (response.errorMsg.errorCode) {
    // Only these three codes have their own state; for example, any code the app does not know
    // becomes Failure.
    ResponseErrorCode.Success.value -> ResultState.Success
    ResponseErrorCode.OTP.value -> ResultState.OtpRequired
    ResponseErrorCode.SessionTimeOut.value -> ResultState.SessionTimeOut
    else -> ResultState.Failure
}

/**
 * Extension form of resultState; the property below gives the same value.
 */
fun BaseResponse<*>.resultState(): ResultState = resultState(this)

val BaseResponse<*>.resultState: ResultState get() = resultState(this)

/** The server's text, as the body of a dialog. */
fun BaseResponse<*>.message(): DialogContent = DialogContent(UiText(errorMsg.aDesc, errorMsg.eDesc))

/**
 * Property form of message(); each read builds a new DialogContent.
 */
val BaseResponse<*>.message: DialogContent get() = message()

/** A done operation: the server's text as a success dialog, closed by OK. */
fun BaseResponse<*>.succeeded(): Resource<Nothing> = Resource.DialogFailure(
    UiComponent.QueuedDialog(UiText("نجاح", "Success"), message().copy(action = DialogAction.Dismiss), isDismissible = true),
    success = true,
)

/**
 * Returns the body whatever the result code, so callers check resultState first.
 */
fun <T> BaseResponse<T>.body(): T = a2AResponse.body

/**
 * A failed answer as a failure dialog with the server's text; a timed-out session also sends the
 * user back home.
 */
@JvmName("handleAPIErrorOf")
fun handleAPIError(result: ResponseResult): Resource<Nothing> = Resource.DialogFailure(
    failureDialog(UiText(result.aDesc, result.eDesc)),
    navigateHome = result.errorCode == ResponseErrorCode.SessionTimeOut.value,
)

/**
 * Extension form of handleAPIError; it delegates to the top-level function.
 */
fun ResponseResult.handleAPIError(): Resource<Nothing> = handleAPIError(this)

/** A request that failed before the server answered, as a failure dialog with the reason. */
fun handleException(e: Exception): Resource<Nothing> =
    Resource.DialogFailure(failureDialog(UiText(e.message ?: "Unknown Error", e.message ?: "Unknown Error")))

/**
 * One server call as a use case reports it: the progress shows, then the body (after [onSuccess]
 * has run) or the failure's dialog, and the progress goes idle whatever happened.
 */
suspend fun <T> FlowCollector<Resource<T>>.emitCall(call: suspend () -> BaseResponse<T>, onSuccess: suspend (T) -> Unit = {}) =
    emitAnswer(call, onSuccess) { Resource.Success(it.body()) }

/** One server call that only reports being done: as [emitCall], with the server's text as the success dialog. */
suspend fun <T> FlowCollector<Resource<Unit>>.emitDone(call: suspend () -> BaseResponse<T>, onSuccess: suspend (T) -> Unit = {}) =
    emitAnswer(call, onSuccess) { it.succeeded() }

/**
 * Shared by emitCall and emitDone, which differ only in the answer that builds the success
 * resource.
 */
private suspend fun <T, R> FlowCollector<Resource<R>>.emitAnswer(
    call: suspend () -> BaseResponse<T>,
    onSuccess: suspend (T) -> Unit,
    answer: (BaseResponse<T>) -> Resource<R>,
) {
    // Loading is emitted before the call starts, so the progress shows even if the call fails at
    // once.
    emit(Resource.Failed(ProgressBarState.Loading))
    // Only the call is guarded: what the collector throws goes back to it.
    val result = try {
        val response = call()
        // onSuccess runs before the answer is built. If onSuccess throws, the catch below reports
        // a failure dialog and the body is never emitted.
        if (response.resultState() == ResultState.Success) {
            onSuccess(response.body())
            answer(response)
        } else {
            // A non-success code never reaches onSuccess. A session timeout also sets
            // navigateHome.
            handleAPIError(response.errorMsg)
        }
    } catch (e: Exception) {
        // Network, timeout and decoding exceptions from the call arrive here and become a dialog
        // showing the exception's message.
        handleException(e)
    }
    emit(result)
    // The idle state is emitted after the result, on both the success and the failure path.
    emit(Resource.Failed())
}

/**
 * Every failure dialog has the same "Failure" title in Arabic and English, with the given message
 * as content.
 */
private fun failureDialog(message: UiText) = UiComponent.QueuedDialog(UiText("فشل", "Failure"), DialogContent(message))
