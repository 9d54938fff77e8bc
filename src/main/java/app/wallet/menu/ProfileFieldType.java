/*
 * Enumerates profile field kinds as thirteen singleton subclasses, each fixing only a label string
 * resource in labelId. None overrides equals, so instances compare by identity, and code matches a
 * kind with instanceof or by comparing with INSTANCE. WalletCatalog.allProfileFields lists eleven
 * of them in a fixed order and leaves out MerchantIdField and NameField. basicProfileFields lists
 * NameField, MobileNumberField and EmailField, so some kinds belong to both groups.
 */
package app.wallet.menu;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ProfileFieldType {
   /**
    * Set once by the subclass constructor; it is the only state a field kind carries.
    */
   public final int labelId;

   /**
    * The marker is ignored; each subclass passes null.
    */
   public ProfileFieldType(int labelId, DefaultConstructorMarker marker) {
      this.labelId = labelId;
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class MerchantIdField extends ProfileFieldType {
      /**
       * Appears in neither WalletCatalog list, so code that walks those lists never reaches it.
       */
      public static final ProfileFieldType.MerchantIdField INSTANCE = new ProfileFieldType.MerchantIdField();

      public MerchantIdField() {
         super(R.string.merchant_id, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class CustomerIdField extends ProfileFieldType {
      /**
       * First entry of WalletCatalog.allProfileFields.
       */
      public static final ProfileFieldType.CustomerIdField INSTANCE = new ProfileFieldType.CustomerIdField();

      public CustomerIdField() {
         super(R.string.customer_id, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class MobileNumberField extends ProfileFieldType {
      /**
       * Appears in both WalletCatalog lists: second in the full list and second in the basic one.
       */
      public static final ProfileFieldType.MobileNumberField INSTANCE = new ProfileFieldType.MobileNumberField();

      public MobileNumberField() {
         super(R.string.mobile_number, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class DateOfBirthField extends ProfileFieldType {
      /**
       * Third in allProfileFields, right after the mobile number.
       */
      public static final ProfileFieldType.DateOfBirthField INSTANCE = new ProfileFieldType.DateOfBirthField();

      public DateOfBirthField() {
         super(R.string.date_of_birth, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class GovernorateField extends ProfileFieldType {
      public static final ProfileFieldType.GovernorateField INSTANCE = new ProfileFieldType.GovernorateField();

      public GovernorateField() {
         super(R.string.governorate, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class NationalityField extends ProfileFieldType {
      public static final ProfileFieldType.NationalityField INSTANCE = new ProfileFieldType.NationalityField();

      public NationalityField() {
         super(R.string.nationality, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class IdTypeField extends ProfileFieldType {
      /**
       * IdTypeField and IdNumberField sit next to each other in allProfileFields, type first.
       */
      public static final ProfileFieldType.IdTypeField INSTANCE = new ProfileFieldType.IdTypeField();

      public IdTypeField() {
         super(R.string.id_type, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class IdNumberField extends ProfileFieldType {
      public static final ProfileFieldType.IdNumberField INSTANCE = new ProfileFieldType.IdNumberField();

      public IdNumberField() {
         super(R.string.id_number, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class GenderField extends ProfileFieldType {
      public static final ProfileFieldType.GenderField INSTANCE = new ProfileFieldType.GenderField();

      public GenderField() {
         super(R.string.gender, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class EmailField extends ProfileFieldType {
      /**
       * Appears in both WalletCatalog lists: ninth in the full list and last in the basic one.
       */
      public static final ProfileFieldType.EmailField INSTANCE = new ProfileFieldType.EmailField();

      public EmailField() {
         super(R.string.email, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class AddressField extends ProfileFieldType {
      public static final ProfileFieldType.AddressField INSTANCE = new ProfileFieldType.AddressField();

      public AddressField() {
         super(R.string.address, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class SmsLanguageField extends ProfileFieldType {
      public static final ProfileFieldType.SmsLanguageField INSTANCE = new ProfileFieldType.SmsLanguageField();

      public SmsLanguageField() {
         // Last entry of allProfileFields.
         super(R.string.sms_language, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class NameField extends ProfileFieldType {
      /**
       * First entry of basicProfileFields, and absent from allProfileFields.
       */
      public static final ProfileFieldType.NameField INSTANCE = new ProfileFieldType.NameField();

      public NameField() {
         super(R.string.name, (DefaultConstructorMarker)null);
      }
   }
}
