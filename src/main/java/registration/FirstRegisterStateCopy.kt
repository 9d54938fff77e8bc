package registration

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun FirstRegisterState.copy(
    mobile: TextFieldState = this.mobile,
    idNumber: TextFieldState = this.idNumber,
    nationalities: List<BaseLookup> = this.nationalities,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = FirstRegisterState(mobile, idNumber, nationalities, progressBarState, errorQueue)
