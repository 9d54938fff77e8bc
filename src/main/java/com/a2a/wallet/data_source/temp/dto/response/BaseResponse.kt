/*
 * Provides helpers on the multi-type response: the header's result texts as a dialog message, and
 * the customer profile taken out of a profile body.
 */
package com.a2a.wallet.data_source.temp.dto.response

import core.UiText as LocalizedText
import core.DialogContent as UiMessage

/** An answer whose body type is told by its keys (see ResponseBodySerializer). */
typealias BaseResponse = com.a2a.wallet.data_source.common.BaseResponse<ResponseBody>

/**
 * aDesc goes first and eDesc second into LocalizedText.
 */
fun BaseResponse.message(): UiMessage {
    // Only the header is read here, so this works for a failed answer whatever its body.
    return UiMessage(
        LocalizedText(
            a2AResponse.header.result.aDesc,
            a2AResponse.header.result.eDesc
        )
    )
}

/**
 * Throws if the body is not ProfileResponseBody or custProfile is null.
 */
fun BaseResponse.user() = (a2AResponse.body as ProfileResponseBody).custProfile!!
