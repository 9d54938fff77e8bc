/*
 * Bundles the confirmation screen's progress indicator, a queue of error dialogs and the list of
 * items, with value equality over all three. Besides the no-argument constructor, only the masked
 * constructor exists. The no-argument one passes mask 7, so each field gets its default: idle
 * progress, an empty queue over a new ArrayList, and a two-element sample list. All three fields
 * are null-checked after defaults are applied.
 */
package app.confirmation;

import navigation.ComposeNavGraphKt;

import androidx.compose.runtime.internal.StabilityInferred;

import core.DialogQueue;
import core.ProgressBarState;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ConfirmationState {
    public final DialogQueue errorQueue;
    public final List<ConfirmationData> confirmationData;
    public final ProgressBarState progressBarState;

    public ConfirmationState() {
        this((ProgressBarState) null, (DialogQueue) null, (List) null, 7);
    }

    /**
     * Bits 1, 2 and 4 default progressBarState, errorQueue and confirmationData. For example, mask
     * 2 keeps the given progress state and list but creates a fresh empty queue.
     */
    public ConfirmationState(ProgressBarState progressBarState, DialogQueue errorQueue, List confirmationData, int mask) {
        List initialData;
        ProgressBarState initialProgressBarState;
        if ((mask & 1) != 0) {
            initialProgressBarState = ProgressBarState.ProgressBarIdle.INSTANCE;
        } else {
            initialProgressBarState = progressBarState;
        }
        // A new queue is created for each instance, so two default states never share one queue.
        DialogQueue initialErrorQueue = (mask & 2) != 0 ? new DialogQueue(new ArrayList()) : errorQueue;
        if ((mask & 4) != 0) {
            // The first sample uses mask 256, so it keeps every given string and the flag and only
            // zeroes amount. The second uses mask 496, so it keeps reference, payment amount, name
            // and the false flag, and leaves address, state, telephone and mail empty.
            initialData = ComposeNavGraphKt.arrayToList(new ConfirmationData[]{new ConfirmationData("2323", "434", "343", false, "Amman", "Active", "0000", "example@xample.example", 0.0, 256), new ConfirmationData("2323", "434", "343", false, (String) null, (String) null, (String) null, (String) null, 0.0, 496)});
        } else {
            initialData = confirmationData;
        }
        Intrinsics.checkNotNullParameter(initialProgressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(initialErrorQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(initialData, "confirmationData");
        this.progressBarState = initialProgressBarState;
        this.errorQueue = initialErrorQueue;
        this.confirmationData = initialData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationState)) {
            return false;
        }
        ConfirmationState confirmationState = (ConfirmationState) obj;
        if (!Intrinsics.areEqual((Object) this.progressBarState, (Object) confirmationState.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorQueue, (Object) confirmationState.errorQueue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.confirmationData, (Object) confirmationState.confirmationData);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over progress state, queue and then list, consistent with
        // equals.
        return this.confirmationData.hashCode() + ((this.errorQueue.hashCode() + (this.progressBarState.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfirmationState(progressBarState=");
        sb.append(this.progressBarState);
        sb.append(", errorQueue=");
        sb.append(this.errorQueue);
        sb.append(", confirmationData=");
        return DataClassHelper.finishToString(sb, this.confirmationData, ')');
    }
}
