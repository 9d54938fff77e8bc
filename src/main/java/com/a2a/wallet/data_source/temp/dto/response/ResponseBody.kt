/*
 * Sealed parent of all response bodies; the JSON keys present choose the subtype.
 */
package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

@Serializable(with = ResponseBodySerializer::class)
sealed class ResponseBody
