/*
 * Holds the state of a terms screen: the terms text, a progress-bar state and a queue of error
 * dialogs. The mask constructor fills the defaults (empty text, idle progress, empty queue). The
 * static copy builds a new state from an old one, keeping any part whose bit is set and taking the
 * argument for the rest. equals and hashCode compare all three parts.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import core.DialogQueue;
import core.ProgressBarState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public final class TermsState {

    /**
     * Unlike the other two fields, this one is not final. Reassigning it changes equals and
     * hashCode, so don't change it while the object sits in a hash-based collection.
     */
    public String terms;

    public final ProgressBarState progressBarState;

    public final DialogQueue errorQueue;

    public TermsState() {
        // Mask 7 sets bits 1, 2 and 4, so every part takes its default. The null arguments are
        // never used.
        this(null, null, null, 7);
    }

    public TermsState(
            String terms,
            ProgressBarState progressBarState,
            DialogQueue errorQueue
    ) {
        this.terms = terms;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
    }

    // Each bit set in mask takes the default for that part.
    public TermsState(
            String terms,
            ProgressBarState progressBarState,
            DialogQueue errorQueue,
            int mask
    ) {
        // For example, mask 2 keeps terms and errorQueue from the arguments and puts
        // ProgressBarIdle.INSTANCE in place of progressBarState. Each default queue is a new,
        // separate DialogQueue.
        this((mask & 1) != 0 ? "" : terms,
                (mask & 2) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState,
                (mask & 4) != 0 ? new DialogQueue(new ArrayList<>()) : errorQueue);
    }

    // Each bit set in mask keeps that part from state.
    public static TermsState copy(
            TermsState state,
            String terms,
            ProgressBarState progressBarState,
            DialogQueue errorQueue,
            int mask
    ) {
        // Bit 1 keeps terms, bit 2 progressBarState and bit 4 errorQueue. When a bit is clear, the argument is used
        // instead.
        if ((mask & 1) != 0) {
            terms = state.terms;
        }
        ProgressBarState newProgressBarState;
        if ((mask & 2) != 0) {
            newProgressBarState = state.progressBarState;
        } else {
            newProgressBarState = progressBarState;
        }
        if ((mask & 4) != 0) {
            errorQueue = state.errorQueue;
        }
        // The null checks run after each part has been chosen. A null argument is accepted only
        // when its bit takes a non-null value from state, and any other null fails here.
        Intrinsics.checkNotNullParameter(terms, "terms");
        Intrinsics.checkNotNullParameter(newProgressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        return new TermsState(terms, newProgressBarState, errorQueue);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TermsState(terms=");
        builder.append(this.terms);
        builder.append(", progressBarState=");
        builder.append(this.progressBarState);
        builder.append(", errorQueue=");
        return DataClassHelper.finishToString(builder, this.errorQueue, ')');
    }


    @Override
    public int hashCode() {
        // terms and errorQueue are dereferenced directly, so both must be non-null. The mask
        // constructor and copy ensure this, but the three-argument constructor does not check.
        return this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, this.terms.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TermsState)) {
            return false;
        }

        TermsState other = (TermsState) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.terms, other.terms)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.progressBarState, other.progressBarState)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.errorQueue, other.errorQueue)) {
            return false;
        }

        return true;
    }
}
