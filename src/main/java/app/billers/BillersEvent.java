/*
 * Models the actions of the billers screen as one closed family of event types: a search-text
 * change, an error to show, a back press and navigation to a chosen biller. Each event that
 * carries data holds one public final field. Its equals, hashCode and toString rest on that field
 * alone, so two events with the same payload compare equal. Every subclass reaches the base
 * through the marker constructor, passing null.
 */
package app.billers;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.domain.OTPBillerItem;

import core.UiComponent;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BillersEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnSearch extends BillersEvent {

        public final String text;

        public OnSearch(String text) {
            super(null);
            this.text = text;
        }

        @Override
        public boolean equals(Object $obj) {
            if (this == $obj) {
                return true;
            }
            if (!($obj instanceof BillersEvent.OnSearch)) {
                return false;
            }
            BillersEvent.OnSearch other = (BillersEvent.OnSearch) $obj;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses only the text's hash, matching equals, which compares only text, so two
            // separate OnSearch("ab") events compare and hash the same.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnSearch(text="), this.text, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Error extends BillersEvent {

        public final UiComponent uiComponent;

        @Override
        public boolean equals(Object $obj) {
            if (this == $obj) {
                return true;
            }
            if (!($obj instanceof BillersEvent.Error)) {
                return false;
            }
            BillersEvent.Error other = (BillersEvent.Error) $obj;
            if (!Intrinsics.areEqual(this.uiComponent, other.uiComponent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.uiComponent.hashCode();
        }

        @Override
        public String toString() {
            return DataClassHelper.finishToString(new StringBuilder("Error(uiComponent="), this.uiComponent, ')');
        }

        public Error(UiComponent uiComponent) {
            super(null);
            // Throws if uiComponent is null, so every Error carries a component and hashCode can
            // read it without a check.
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            this.uiComponent = uiComponent;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnBack extends BillersEvent {
        /**
         * OnBack declares no equals, so two instances are equal only when they are the same
         * object; sharing this INSTANCE keeps back events comparable.
         */
        public static final OnBack INSTANCE = new OnBack();

        public OnBack() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnNavigate extends BillersEvent {

        public final OTPBillerItem biller;

        @Override
        public boolean equals(Object $obj) {
            if (this == $obj) {
                return true;
            }
            if (!($obj instanceof BillersEvent.OnNavigate)) {
                return false;
            }
            BillersEvent.OnNavigate other = (BillersEvent.OnNavigate) $obj;
            if (!Intrinsics.areEqual(this.biller, other.biller)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.biller.hashCode();
        }

        @Override
        public String toString() {
            // Renders as OnNavigate(biller=...) using the biller's own toString.
            return new StringBuilder("OnNavigate(biller=").append(this.biller).append(')').toString();
        }

        public OnNavigate(OTPBillerItem biller) {
            super(null);
            this.biller = biller;
        }
    }

    public BillersEvent() {
    }

    /**
     * The marker argument is ignored and the no-argument constructor runs; subclasses pass null
     * here.
     */
    public BillersEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
