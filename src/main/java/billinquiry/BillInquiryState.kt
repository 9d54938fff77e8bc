package billinquiry

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** The bill inquiry screen: the biller, the subscriber number typed, its dialogs and progress. */
data class BillInquiryState(
    val billerCode: String = "",
    val billerName: String = "",
    val form: TextFieldState = TextFieldState(labelRes = R.string.subscriber_number, errorRes = R.string.reqierd),
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)
