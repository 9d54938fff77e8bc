package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** What registration collects, step by step, before it is sent. */
@Serializable
data class RegisterEntity(
    val registrationType: Int,
    val mobileNumber: String? = null,
    val idNumber: String? = null,
    val a2aFlag: String? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val governorate: String? = null,
    val gender: String? = null,
    val idType: String? = null,
    val nationalityCode: String? = null,
    val file1: String? = null,
    val file2: String? = null,
    val file3: String? = null,
    val implE1: String? = null,
    val implE2: String? = null,
    val receipt: String? = null,
    val step: Int = 1,
    val otp: String? = null,
    val pin: String? = null,
    val password: String? = null,
)
