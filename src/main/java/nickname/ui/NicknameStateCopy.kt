package nickname.ui

import core.DialogQueue
import core.ProgressBarState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun NicknameState.copy(
    nickname: String = this.nickname,
    nicknameChanged: Boolean = this.nicknameChanged,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = NicknameState(nickname, nicknameChanged, progressBarState, errorQueue)
