/*
 * Uploads the registration's document images in one request keyed by the mobile number.
 */
package com.a2a.wallet.interactors.use_case.register.use_case

import com.a2a.wallet.data_source.register.RegisterRepository
import com.a2a.wallet.data_source.register.UploadImagesRequest
import com.a2a.wallet.domain.RegisterEntity

/** Sends the pictures of the documents registration took (front, back, selfie, receipt). */
class UpLoadImage(private val registerRepository: RegisterRepository) {
    /**
     * Null and empty images are dropped, so with only a front and a selfie the list holds two
     * items; a missing mobile number is sent as an empty string.
     */
    suspend operator fun invoke(entity: RegisterEntity) = registerRepository.uploadImages(
        UploadImagesRequest(
            entity.mobileNumber ?: "",
            listOfNotNull(entity.file1, entity.file2, entity.file3, entity.receipt).filter { it.isNotEmpty() }
        )
    )
}
