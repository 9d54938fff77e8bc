/*
 * Events the bill inquiry screen sends: start or cancel the inquiry, edit the typed number, queue
 * or dismiss a dialog, or choose bills to pay.
 */
package billinquiry

import core.UiComponent

sealed class BillInquiryEvent {
    object Inquire : BillInquiryEvent()

    data class InputChanged(val value: String) : BillInquiryEvent()

    data class Dialog(val component: UiComponent) : BillInquiryEvent()

    object DialogDismissed : BillInquiryEvent()

    object Cancel : BillInquiryEvent()

    /** The bills chosen to pay, by their place in the inquiry's answer. */
    data class BillsChosen(val indices: List<Int>) : BillInquiryEvent()
}
