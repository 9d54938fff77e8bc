package passwordpin

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** The password and PIN registration ends with. */
data class CreatePasswordAndPinState(
    val password: TextFieldState = TextFieldState(labelRes = R.string.password),
    val confirmPassword: TextFieldState = TextFieldState(labelRes = R.string.confirm_password, errorRes = R.string.passwords_do_not_match),
    val pin: TextFieldState = TextFieldState(labelRes = R.string.pin_code, errorRes = R.string.pin_not_valid),
    val confirmPin: TextFieldState = TextFieldState(labelRes = R.string.confirm_pin_code, errorRes = R.string.pins_do_not_match),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)
