/*
 * Names three response codes, each holding its integer in value: Success 0, OTP -2, SessionTimeOut
 * 16.
 */
package com.a2a.wallet.data_source.temp.dto.response

sealed class ResponseErrorCode(val value: Int) {
    object Success : ResponseErrorCode(0)
    object OTP : ResponseErrorCode(-2)
    object SessionTimeOut : ResponseErrorCode(16)
}
