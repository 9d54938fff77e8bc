/*
 * Holds one caption-value row for a profile view: a caption string resource, a text value and a
 * value resource id. Equality and the hash cover all three fields.
 */
package app.wallet.menu;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ProfileField {
   public final int captionId;
   public final String value;
   public final int valueId;

   // Set bits of defaultsMask replace value (2) and valueId (4) with their defaults
   public ProfileField(int captionId, String value, int valueId, int defaultsMask) {
      if ((defaultsMask & 2) != 0) {
         value = "";
      }

      Intrinsics.checkNotNullParameter(value, "value");
      if ((defaultsMask & 4) != 0) {
         valueId = 0;
      }

      this.captionId = captionId;
      this.value = value;
      this.valueId = valueId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileField)) {
         return false;
      } else {
         ProfileField field = (ProfileField)other;
         if (this.captionId != field.captionId) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, field.value)) {
            return false;
         } else {
            return this.valueId == field.valueId;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: captionId 1, value "" (hash 0) and valueId 0 give (0 + 31) * 31 + 0 = 961.
      return (this.value.hashCode() + this.captionId * 31) * 31 + this.valueId;
   }

   @Override
   public String toString() {
      return "ProfileField(captionId=" + this.captionId + ", value=" + this.value + ", valueId=" + this.valueId + ')';
   }
}
