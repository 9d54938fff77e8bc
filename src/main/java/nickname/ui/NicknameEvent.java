/*
 * Defines the closed set of events that a nickname screen's handler can receive. It is an abstract
 * base with four nested final subclasses. OnError, OnNicknameValueChange and OnRemoveHeadFromQueue
 * each carry one value and compare, hash and print by that value alone. OnInitialize carries
 * nothing and is shared through its INSTANCE singleton. Each subclass reaches the base through the
 * marker constructor, passing null.
 */
package nickname.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import core.DialogAction;
import core.UiComponent;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class NicknameEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnError extends NicknameEvent {

        /**
         * Printed by toString under the label Error, not OnError. A null component still compares
         * through Intrinsics.areEqual, but hashCode dereferences it and throws
         * NullPointerException.
         */
        public final UiComponent uiComponent;

        public OnError(UiComponent uiComponent) {
            super(null);
            this.uiComponent = uiComponent;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnError)) {
                return false;
            }
            return Intrinsics.areEqual(this.uiComponent, ((OnError) other).uiComponent);
        }

        public final int hashCode() {
            return this.uiComponent.hashCode();
        }

        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("Error(uiComponent="), this.uiComponent, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnInitialize extends NicknameEvent {

        /**
         * OnInitialize defines no equals, so it compares by identity. A second instance made with
         * the public constructor is not equal to INSTANCE.
         */
        public static final OnInitialize INSTANCE = new OnInitialize();

        public OnInitialize() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnNicknameValueChange extends NicknameEvent {

        /**
         * Holds the whole field text, not a change. Two events holding "ab" are equal and share
         * "ab".hashCode(). A null value makes hashCode throw NullPointerException.
         */
        public final String value;

        public OnNicknameValueChange(String value) {
            super(null);
            this.value = value;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnNicknameValueChange)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((OnNicknameValueChange) other).value);
        }

        public final int hashCode() {
            return this.value.hashCode();
        }

        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnNicknameValueChange(value="), this.value, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnRemoveHeadFromQueue extends NicknameEvent {

        /**
         * Equality and hash follow this action's own equals and hashCode. A null action compares
         * as null but makes hashCode throw.
         */
        public final DialogAction messageType;

        public OnRemoveHeadFromQueue(DialogAction messageType) {
            super(null);
            this.messageType = messageType;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnRemoveHeadFromQueue)) {
                return false;
            }
            return Intrinsics.areEqual(this.messageType, ((OnRemoveHeadFromQueue) other).messageType);
        }

        public final int hashCode() {
            return this.messageType.hashCode();
        }

        public final String toString() {
            return new StringBuilder("OnRemoveHeadFromQueue(messageType=").append(this.messageType).append(')').toString();
        }
    }

    public NicknameEvent() {
    }

    /**
     * The marker argument is ignored. Every nested subclass passes null here, and it behaves the
     * same as the no-arg constructor.
     */
    public NicknameEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
