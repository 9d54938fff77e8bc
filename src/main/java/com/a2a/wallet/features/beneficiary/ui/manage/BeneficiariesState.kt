/*
 * State and events of the beneficiaries list, plus the text helper that both the list and the
 * editor use to read a beneficiary's JSON fields; a missing key or a JSON null reads as an empty
 * string.
 */
package com.a2a.wallet.features.beneficiary.ui.manage

import core.DialogAction
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The customer's beneficiaries, each as the server describes it (id, name, mobileNumber). */
data class BeneficiariesState(
    val beneficiaries: List<JsonObject> = emptyList(),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * Select carries the tapped row. Error carries a component from a failed call, and only queued
 * dialogs among those are kept.
 */
sealed class BeneficiariesEvent {
    object Refresh : BeneficiariesEvent()
    data class Select(val beneficiary: JsonObject) : BeneficiariesEvent()
    data class Error(val uiComponent: UiComponent) : BeneficiariesEvent()
    data class RemoveHeadFromQueue(val action: DialogAction) : BeneficiariesEvent()
}

/** A beneficiary's field as text, or "" when it has none. */
fun JsonObject.text(key: String): String = this[key]?.jsonPrimitive?.contentOrNull ?: ""
