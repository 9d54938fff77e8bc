/*
 * Models the actions a confirmation screen can emit as a closed set of subclasses. Dismiss and
 * Confirm carry no data and each exposes a shared INSTANCE. SelectItem carries the index of the
 * chosen item and compares and hashes by that index alone. Every subclass reaches the base through
 * the marker constructor, which only delegates to the no-argument one.
 */
package app.confirmation;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ConfirmationAction {

    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends ConfirmationAction {
        public static final Dismiss INSTANCE = new Dismiss();

        /**
         * Dismiss does not override equals, so a Dismiss built here is not equal to INSTANCE,
         * while instanceof matches both.
         */
        public Dismiss() {
            super(null);
        }
    }

    /**
     * The items selected are to be paid. Compare against INSTANCE or use instanceof.
     */
    @StabilityInferred(parameters = 0)
    public static final class Confirm extends ConfirmationAction {
        public static final Confirm INSTANCE = new Confirm();

        public Confirm() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SelectItem extends ConfirmationAction {
        public final int index;

        public SelectItem(int index) {
            super(null);
            this.index = index;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectItem)) {
                return false;
            }
            return this.index == ((SelectItem) obj).index;
        }

        @Override
        public final int hashCode() {
            // The index itself is the hash, so SelectItem(3) hashes to 3, which agrees with equals
            // comparing only index.
            return this.index;
        }

        @Override
        public final String toString() {
            // The label starts with OnSelectItem rather than the class name SelectItem.
            return DataClassHelper.finishToString(new StringBuilder("OnSelectItem(index="), this.index, ')');
        }
    }

    public ConfirmationAction() {
    }

    public ConfirmationAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
