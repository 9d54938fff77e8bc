/*
 * Holds a snapshot of a confirmation form: a password field state, an optional extra field state,
 * a progress indicator, a dialog queue for errors, the rows to confirm, three flags and a header
 * string resource id. New snapshots come from the nine-argument constructor, from the no-argument
 * constructor that takes every default, or from copy$default, which rebuilds a snapshot while
 * keeping the fields whose mask bits are set. equals and hashCode cover all nine fields, so a
 * change in any field yields an unequal snapshot.
 */
package app.wallet.confirmation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import core.DetailRow;
import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

@StabilityInferred(parameters = 0)
public final class ConfirmationState {
   /**
    * This is the only non-final field. Reassigning it in place changes equals and hashCode of an
    * existing snapshot, so it no longer matches an earlier copy that shares its other fields.
    */
   public TextFieldState password;
   public final ProgressBarState progressBarState;
   public final DialogQueue errorQueue;
   public final List<DetailRow> confirmationItems;
   public final boolean biometricEnabled;
   public final boolean enableAuth;
   public final boolean confirmationSuccess;
   /**
    * Nullable, unlike password. The constructors do not check it, and hashCode counts null as 0.
    */
   public final TextFieldState additionalField;
   /**
    * Takes 0 when mask bit 256 is set.
    */
   public final int headerTextId;

   // Each set bit of defaultsMask replaces the matching argument with its default value
   public ConfirmationState(TextFieldState password, ProgressBarState progressBarState, DialogQueue errorQueue, List confirmationItems, boolean biometricEnabled, boolean enableAuth, boolean confirmationSuccess, TextFieldState additionalField, int headerTextId, int defaultsMask) {
      // Bit order follows parameter order: 1 password, 2 progressBarState, 4 errorQueue, 8
      // confirmationItems, 16/32/64 the three flags, 128 additionalField, 256 headerTextId.
      // Arguments whose bit is clear pass straight to the checking constructor, so a null password
      // with bit 1 clear fails there. The default errorQueue wraps a new ArrayList on each call,
      // so default snapshots do not share one queue.
      this((defaultsMask & 1) != 0 ? new TextFieldState(R.string.password, 0, null, false, false, R.string.reqierd, 0.0D, 94) : password,
            (defaultsMask & 2) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState,
            (defaultsMask & 4) != 0 ? new DialogQueue(new ArrayList<>()) : errorQueue,
            (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : confirmationItems,
            (defaultsMask & 16) != 0 ? false : biometricEnabled,
            (defaultsMask & 32) != 0 ? false : enableAuth,
            (defaultsMask & 64) != 0 ? false : confirmationSuccess,
            (defaultsMask & 128) != 0 ? null : additionalField,
            (defaultsMask & 256) != 0 ? 0 : headerTextId);
   }

   /**
    * The mask works in the opposite sense to the constructor's: a set bit keeps the current value
    * from state instead of a default. Example: mask 509 (511 minus 2) keeps eight fields and takes
    * only the passed progressBarState. The non-null checks then run on the merged values.
    */
   public static ConfirmationState copy$default(ConfirmationState state, TextFieldState password, ProgressBarState progressBarState, DialogQueue errorQueue, List confirmationItems, boolean biometricEnabled, boolean enableAuth, boolean confirmationSuccess, TextFieldState additionalField, int headerTextId, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         password = state.password;
      }

      if ((defaultsMask & 2) != 0) {
         progressBarState = state.progressBarState;
      }

      if ((defaultsMask & 4) != 0) {
         errorQueue = state.errorQueue;
      }

      if ((defaultsMask & 8) != 0) {
         confirmationItems = state.confirmationItems;
      }

      if ((defaultsMask & 16) != 0) {
         biometricEnabled = state.biometricEnabled;
      }

      if ((defaultsMask & 32) != 0) {
         enableAuth = state.enableAuth;
      }

      if ((defaultsMask & 64) != 0) {
         confirmationSuccess = state.confirmationSuccess;
      }

      if ((defaultsMask & 128) != 0) {
         additionalField = state.additionalField;
      }

      if ((defaultsMask & 256) != 0) {
         headerTextId = state.headerTextId;
      }

      Objects.requireNonNull(state);
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
      Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
      Intrinsics.checkNotNullParameter(confirmationItems, "confirmationItems");
      return new ConfirmationState(password, progressBarState, errorQueue, confirmationItems, biometricEnabled, enableAuth, confirmationSuccess, additionalField, headerTextId);
   }

   public ConfirmationState() {
      // Passes 511, which sets all nine bits. Every field therefore gets its default: a fresh
      // password field, idle progress, a new empty queue, an empty item list, false flags, no
      // extra field and header id 0.
      this(null, null, null, null, false, false, false, null, 0, 511);
   }

   public ConfirmationState(TextFieldState password, ProgressBarState progressBarState, DialogQueue errorQueue, List<DetailRow> confirmationItems, boolean biometricEnabled, boolean enableAuth, boolean confirmationSuccess, TextFieldState additionalField, int headerTextId) {
      // Each reference field except additionalField is checked for null before any assignment, so
      // a failing check leaves no partly built object.
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
      Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
      Intrinsics.checkNotNullParameter(confirmationItems, "confirmationItems");
      this.password = password;
      this.progressBarState = progressBarState;
      this.errorQueue = errorQueue;
      // Stores the list as given without copying it, so later changes to a caller's mutable list
      // show through this snapshot.
      this.confirmationItems = confirmationItems;
      this.biometricEnabled = biometricEnabled;
      this.enableAuth = enableAuth;
      this.confirmationSuccess = confirmationSuccess;
      this.additionalField = additionalField;
      this.headerTextId = headerTextId;
   }

   @Override
   public String toString() {
      return "ConfirmationState(password=" + this.password + ", progressBarState=" + this.progressBarState + ", errorQueue=" + this.errorQueue + ", confirmationItems=" + this.confirmationItems + ", biometricEnable=" + this.biometricEnabled + ", enableAuth=" + this.enableAuth + ", confirmationSuccess=" + this.confirmationSuccess + ", additionalField=" + this.additionalField + ", headerTextId=" + this.headerTextId + ')';
   }

   @Override
   public int hashCode() {
      // Uses a 31-multiplier chain in field order. Booleans add 1 or 0, a null additionalField
      // adds 0, and headerTextId is added last without a further multiply.
      int result = this.password.hashCode() * 31;
      result = (this.progressBarState.hashCode() + result) * 31;
      result = (this.errorQueue.hashCode() + result) * 31;
      result = (this.confirmationItems.hashCode() + result) * 31;
      result = (result + (this.biometricEnabled ? 1 : 0)) * 31;
      result = (result + (this.enableAuth ? 1 : 0)) * 31;
      result = (result + (this.confirmationSuccess ? 1 : 0)) * 31;
      TextFieldState additional = this.additionalField;
      return (result + (additional == null ? 0 : additional.hashCode())) * 31 + this.headerTextId;
   }

   @Override
   public boolean equals(Object other) {
      // Compares the same nine fields that hashCode uses, in declaration order, and stops at the
      // first mismatch. Reference fields go through Intrinsics.areEqual, which accepts nulls.
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfirmationState)) {
         return false;
      } else {
         ConfirmationState state = (ConfirmationState)other;
         if (!Intrinsics.areEqual(this.password, state.password)) {
            return false;
         } else if (!Intrinsics.areEqual(this.progressBarState, state.progressBarState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorQueue, state.errorQueue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.confirmationItems, state.confirmationItems)) {
            return false;
         } else if (this.biometricEnabled != state.biometricEnabled) {
            return false;
         } else if (this.enableAuth != state.enableAuth) {
            return false;
         } else if (this.confirmationSuccess != state.confirmationSuccess) {
            return false;
         } else if (!Intrinsics.areEqual(this.additionalField, state.additionalField)) {
            return false;
         } else {
            return this.headerTextId == state.headerTextId;
         }
      }
   }
}
