/*
 * Holds a snapshot of a nickname screen: the typed nickname, whether it changed, the progress bar
 * state and a queue of error dialogs. Later states are made with copy$default, which takes each
 * field from either an argument or the old state according to a bit mask. It then runs the same
 * non-null checks as the main constructor. Equality and hashing are by value over all four fields,
 * so two states built from equal parts are interchangeable.
 */
package nickname.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import core.DialogQueue;
import core.ProgressBarState;

import java.util.ArrayList;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class NicknameState {

    public final DialogQueue errorQueue;
    public final boolean nicknameChanged;
    /**
     * The only non-final field. Reassigning it on a state already held in a hash-based collection
     * changes that state's hashCode and equals results.
     */
    public String nickname;
    public final ProgressBarState progressBarState;

    public NicknameState() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field takes its default: an empty nickname,
        // false, ProgressBarIdle and a fresh empty DialogQueue. The null arguments are never read.
        this(null, false, null, null, 15);
    }

    public NicknameState(String nickname, boolean nicknameChanged, ProgressBarState progressBarState, DialogQueue errorQueue) {
        // Each check throws with the parameter's name when given null. nicknameChanged is a
        // primitive and needs no check.
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        this.nickname = nickname;
        this.nicknameChanged = nicknameChanged;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
    }

    // Defaults constructor: a set bit in mask picks the default value for that parameter
    public NicknameState(String nickname, boolean nicknameChanged, ProgressBarState progressBarState, DialogQueue errorQueue, int mask) {
        // Each default builds a new ArrayList, so default states never share one error list. With
        // a bit clear the given value is kept.
        this((mask & 1) != 0 ? "" : nickname, (mask & 2) != 0 ? false : nicknameChanged, (mask & 4) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 8) != 0 ? new DialogQueue(new ArrayList()) : errorQueue);
    }

    /**
     * A set bit keeps the old state's field and a clear bit takes the argument. For example, mask
     * 14 with nickname "abc" yields a copy whose nickname is "abc" and whose other three fields
     * are the same objects as in the old state.
     */
    public static NicknameState copy$default(NicknameState nicknameState, String nickname, boolean nicknameChanged, ProgressBarState progressBarState, DialogQueue errorQueue, int mask) {
        if ((mask & 1) != 0) {
            nickname = nicknameState.nickname;
        }
        if ((mask & 2) != 0) {
            nicknameChanged = nicknameState.nicknameChanged;
        }
        if ((mask & 4) != 0) {
            progressBarState = nicknameState.progressBarState;
        }
        if ((mask & 8) != 0) {
            errorQueue = nicknameState.errorQueue;
        }
        // Throws NullPointerException when nicknameState is null, before any argument is checked.
        nicknameState.getClass();
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        return new NicknameState(nickname, nicknameChanged, progressBarState, errorQueue);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NicknameState)) {
            return false;
        }
        NicknameState nicknameState = (NicknameState) obj;
        // Fields are compared in declaration order and the first mismatch returns false, so later
        // fields are not compared.
        if (!Intrinsics.areEqual(this.nickname, nicknameState.nickname)) {
            return false;
        }
        if (this.nicknameChanged != nicknameState.nicknameChanged) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressBarState, nicknameState.progressBarState)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorQueue, nicknameState.errorQueue);
    }

    public final int hashCode() {
        // Nickname and flag are folded first; for nickname "" and false the partial hash is 0*31+0
        // = 0. The progress bar state is then mixed in through addHash, and the error queue's hash
        // is added last.
        int hash = (this.nickname.hashCode() * 31) + (this.nicknameChanged ? 1 : 0);
        return this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, hash * 31, 31);
    }

    public final String toString() {
        // Fields are printed in declaration order, each as name=value separated by commas.
        StringBuilder builder = new StringBuilder("NicknameState(nickname=");
        builder.append(this.nickname);
        builder.append(", nicknameChanged=");
        builder.append(this.nicknameChanged);
        builder.append(", progressBarState=");
        builder.append(this.progressBarState);
        builder.append(", errorQueue=");
        return DataClassHelper.finishToString(builder, this.errorQueue, ')');
    }
}
