/*
 * Defines a closed set of events for a confirmation flow. Four subclasses each carry one value (an
 * entered value, an optional navigation target, a UiComponent for errors, a PIN code) and compare
 * by that value. DismissEvent, ConfirmClick and BackClick carry nothing and expose a shared
 * INSTANCE. Every field is public and final, so an event cannot change after it is built, and a
 * receiver can branch on the subclass and read the matching field directly.
 */
package app.wallet.confirmation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.UiComponent;

@StabilityInferred(parameters = 0)
public abstract class ConfirmationEvent {
   public ConfirmationEvent() {
   }

   /**
    * Both base constructors have empty bodies. Every subclass reaches this overload with a null
    * marker, and the marker is never read.
    */
   public ConfirmationEvent(DefaultConstructorMarker marker) {
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class PinCodeValueChange extends ConfirmationEvent {
      /**
       * Equality and the hash come from this field alone, so two events holding the same text are
       * interchangeable, for example as map keys.
       */
      public final String value;

      public PinCodeValueChange(String value) {
         super((DefaultConstructorMarker)null);
         this.value = value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ConfirmationEvent.PinCodeValueChange)) {
            return false;
         } else {
            ConfirmationEvent.PinCodeValueChange event = (ConfirmationEvent.PinCodeValueChange)other;
            return Intrinsics.areEqual(this.value, event.value);
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         // The printed label is OnPinCodeValueChange, not the class name, so logs carry that text.
         return "OnPinCodeValueChange(value=" + this.value + ')';
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class DismissEvent extends ConfirmationEvent {
      /**
       * No equals override exists here, so equality is identity: new DismissEvent() is not equal
       * to INSTANCE, while an instanceof check matches both.
       */
      public static final ConfirmationEvent.DismissEvent INSTANCE = new ConfirmationEvent.DismissEvent();

      public DismissEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class ConfirmClick extends ConfirmationEvent {
      /**
       * Uses the same identity-based equality as DismissEvent, so a check against INSTANCE misses
       * separately constructed instances.
       */
      public static final ConfirmationEvent.ConfirmClick INSTANCE = new ConfirmationEvent.ConfirmClick();

      public ConfirmClick() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class NavigateEvent extends ConfirmationEvent {
      /**
       * May be null. The no-argument constructor stores null, hashCode maps a null target to 0,
       * and two null-target events compare equal through Intrinsics.areEqual.
       */
      public final String target;

      public NavigateEvent() {
         this((String)null);
      }

      public NavigateEvent(String target) {
         super((DefaultConstructorMarker)null);
         this.target = target;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ConfirmationEvent.NavigateEvent)) {
            return false;
         } else {
            ConfirmationEvent.NavigateEvent event = (ConfirmationEvent.NavigateEvent)other;
            return Intrinsics.areEqual(this.target, event.target);
         }
      }

      @Override
      public int hashCode() {
         String target = this.target;
         return target == null ? 0 : target.hashCode();
      }

      @Override
      public String toString() {
         // Printed as OnNavigate, which differs from the class name.
         return "OnNavigate(target=" + this.target + ')';
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class ErrorEvent extends ConfirmationEvent {
      /**
       * Equality delegates to UiComponent.equals, so two ErrorEvents match only as far as that
       * class defines equality.
       */
      public final UiComponent uiComponent;

      public ErrorEvent(UiComponent uiComponent) {
         super((DefaultConstructorMarker)null);
         this.uiComponent = uiComponent;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ConfirmationEvent.ErrorEvent)) {
            return false;
         } else {
            ConfirmationEvent.ErrorEvent event = (ConfirmationEvent.ErrorEvent)other;
            return Intrinsics.areEqual(this.uiComponent, event.uiComponent);
         }
      }

      @Override
      public int hashCode() {
         return this.uiComponent.hashCode();
      }

      @Override
      public String toString() {
         // Printed with the label Error rather than ErrorEvent.
         return "Error(uiComponent=" + this.uiComponent + ')';
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class BackClick extends ConfirmationEvent {
      /**
       * Uses identity equality like the other value-less events.
       */
      public static final ConfirmationEvent.BackClick INSTANCE = new ConfirmationEvent.BackClick();

      public BackClick() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class ConfirmWithPinCodeEvent extends ConfirmationEvent {
      /**
       * Equality and the hash derive from this string alone.
       */
      public final String pinCode;

      public ConfirmWithPinCodeEvent(String pinCode) {
         super((DefaultConstructorMarker)null);
         this.pinCode = pinCode;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ConfirmationEvent.ConfirmWithPinCodeEvent)) {
            return false;
         } else {
            ConfirmationEvent.ConfirmWithPinCodeEvent event = (ConfirmationEvent.ConfirmWithPinCodeEvent)other;
            return Intrinsics.areEqual(this.pinCode, event.pinCode);
         }
      }

      @Override
      public int hashCode() {
         return this.pinCode.hashCode();
      }

      @Override
      public String toString() {
         // The label drops the Event suffix of the class name.
         return "ConfirmWithPinCode(pinCode=" + this.pinCode + ')';
      }
   }
}
