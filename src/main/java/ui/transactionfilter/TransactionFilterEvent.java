/*
 * Events the transaction filter screen sends to its view model: a request to pick the from-date or
 * to-date, each carrying a Context, a new transaction type value, an idle marker and an error
 * event with no payload. Each subclass with data compares, hashes and prints by that data, so two
 * events of the same kind with equal fields are equal.
 */
package ui.transactionfilter;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructors do nothing else, and every subclass calls the marker form with null.
 */
@StabilityInferred(parameters = 0) public abstract class TransactionFilterEvent {

    @StabilityInferred(parameters = 0) public static final class OnSelectFromDate extends TransactionFilterEvent {
        public final Context context;

        public OnSelectFromDate(Context context) {
            super(null);
            // A null context is refused here, so equals and hashCode can use it without checks.
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnSelectFromDate)) {
                return false;
            }
            OnSelectFromDate onSelectFromDate = (OnSelectFromDate) obj;
            if (!Intrinsics.areEqual(this.context, onSelectFromDate.context)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.context.hashCode();
        }

        public String toString() {
            return new StringBuilder("OnSelectFromDate(context=").append(this.context).append(')').toString();
        }
    }

    @StabilityInferred(parameters = 0) public static final class OnTransactionTypeValueChange extends TransactionFilterEvent {
        public final String value;

        /**
         * Unlike the date events, the value is stored without a null check.
         */
        public OnTransactionTypeValueChange(String str) {
            super(null);
            this.value = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnTransactionTypeValueChange)) {
                return false;
            }
            OnTransactionTypeValueChange onTransactionTypeValueChange = (OnTransactionTypeValueChange) obj;
            if (!Intrinsics.areEqual(this.value, onTransactionTypeValueChange.value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return new StringBuilder("OnTransactionTypeValueChange(value=").append(this.value).append(')').toString();
        }
    }

    /**
     * Idle has no equals override, so only identity counts. Compare with INSTANCE, since the
     * public constructor can make other, unequal instances.
     */
    @StabilityInferred(parameters = 0) public static final class Idle extends TransactionFilterEvent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    /**
     * ErrorEvent holds no data: every instance equals every other, hashes to 0 and prints the same
     * text.
     */
    @StabilityInferred(parameters = 0) public static final class ErrorEvent extends TransactionFilterEvent {
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorEvent)) {
                return false;
            }
            Objects.requireNonNull(obj);
            // Both sides are null, so this test never fails and the result rests on the type check
            // alone.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "Error(uiComponent=null)";
        }
    }

    @StabilityInferred(parameters = 0) public static final class OnSelectToDate extends TransactionFilterEvent {
        public final Context context;

        public OnSelectToDate(Context context) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnSelectToDate)) {
                return false;
            }
            OnSelectToDate onSelectToDate = (OnSelectToDate) obj;
            if (!Intrinsics.areEqual(this.context, onSelectToDate.context)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.context.hashCode();
        }

        public String toString() {
            return new StringBuilder("OnSelectToDate(context=").append(this.context).append(')').toString();
        }
    }

    public TransactionFilterEvent() {
    }

    /**
     * Only delegates to the no-argument constructor; the marker argument is ignored.
     */
    public TransactionFilterEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
