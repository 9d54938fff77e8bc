/*
 * Picks the concrete ResponseBody deserializer by checking which keys the JSON object holds,
 * before any field is read. kotlinx.serialization passes the raw element to selectDeserializer and
 * then decodes that same element with the returned serializer, so only key names decide the type.
 */
package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * A body matching no branch becomes ProfileResponseBody, so each new body type needs its own key check here.
 */
object ResponseBodySerializer : JsonContentPolymorphicSerializer<ResponseBody>(ResponseBody::class) {
    /**
     * Branches are tested from top to bottom and the first match wins, so a body with both token
     * and beneficiaries decodes as AuthenticationResponseBody; a non-object element makes
     * jsonObject throw.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out ResponseBody> =
        when {
            element.jsonObject.containsKey("token") -> {
                AuthenticationResponseBody.serializer()
            }
            // Any one of these seven keys is enough to pick SettingsResponseBody.
            element.jsonObject.containsKey("merchantLocations") ||
                    element.jsonObject.containsKey("atmLocations") ||
                    element.jsonObject.containsKey("termsCondition")||
                    element.jsonObject.containsKey("about")||
                    element.jsonObject.containsKey("privacyPolicy")||
                    element.jsonObject.containsKey("contactUs")||
                    element.jsonObject.containsKey("agentLocations") -> {
                SettingsResponseBody.serializer()
            }

            // Keys are matched case-sensitively, so OTPlength here and otp below are different
            // keys; a body that has both goes to CashResponseBody.
            element.jsonObject.containsKey("OTPlength") -> {
                CashResponseBody.serializer()
            }

            element.jsonObject.containsKey("otp") -> {
                OtpBody.serializer()
            }
            element.jsonObject.containsKey("beneficiaries") -> {
                BeneficiaryResponseBody.serializer()
            }
            element.jsonObject.containsKey("notifications") ||
                    element.jsonObject.containsKey("numberOfUnreadNotifications") -> {
                HomeResponseBody.serializer()
            }

            element.jsonObject.containsKey("transactionHistory") -> {
                TransactionResponseBody.serializer()
            }
            element.jsonObject.containsKey("categories") || element.jsonObject.containsKey("billers") -> {
                OneTimePaymentResponseBody.serializer()
            }
            element.jsonObject.containsKey("bills") -> {
                BillsResponseBody.serializer()
            }

            // This check comes before the transactionAmount check, so a body with both
            // referenceNumber and transactionAmount becomes TransferRemoteEntity, not
            // QrResponseBody.
            element.jsonObject.containsKey("referenceNumber") -> {
                TransferRemoteEntity.serializer()
            }
            element.jsonObject.containsKey("qrCodeValue") -> {
                GenerateQRResponseBody.serializer()
            }
            element.jsonObject.containsKey("transactionAmount") -> {
                QrResponseBody.serializer()
            }

            else -> {
                ProfileResponseBody.serializer()
            }
        }
}
