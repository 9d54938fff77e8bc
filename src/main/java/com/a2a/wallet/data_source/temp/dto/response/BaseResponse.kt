package com.a2a.wallet.data_source.temp.dto.response

/** An answer whose body type is told by its keys (see ResponseBodySerializer). */
typealias BaseResponse = com.a2a.wallet.data_source.common.BaseResponse<ResponseBody>
