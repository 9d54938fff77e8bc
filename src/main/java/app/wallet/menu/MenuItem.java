/*
 * Describes a fixed set of menu entries. Each is a singleton subclass that binds a navigation
 * Screen to a title string resource and an icon drawable resource. The three values pass up
 * through the base constructor once and stay final, so a caller needs only screen, titleId and
 * iconId from an INSTANCE to render and route an entry. No subclass overrides equals, so entries
 * compare by identity.
 */
package app.wallet.menu;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.components.ui.navigation.screen.Screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class MenuItem {
   /**
    * The navigation target; each subclass passes a Screen singleton from a feature group.
    */
   public final Screen screen;
   public final int titleId;
   public final int iconId;

   /**
    * The marker argument is never read, and every subclass passes null for it.
    */
   public MenuItem(Screen screen, int titleId, int iconId, DefaultConstructorMarker marker) {
      this.screen = screen;
      this.titleId = titleId;
      this.iconId = iconId;
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class PhoneRechargeItem extends MenuItem {
      public static final MenuItem.PhoneRechargeItem INSTANCE = new MenuItem.PhoneRechargeItem();

      public PhoneRechargeItem() {
         super(Screen.Bills.PhoneRecharge.INSTANCE, R.string.phone_recharge, R.drawable.ic_phone_recharge, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class CashOutItem extends MenuItem {
      public static final MenuItem.CashOutItem INSTANCE = new MenuItem.CashOutItem();

      public CashOutItem() {
         super(Screen.CashOut.Home.INSTANCE, R.string.cash_out, R.drawable.ic_cash_out, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class BillPaymentItem extends MenuItem {
      public static final MenuItem.BillPaymentItem INSTANCE = new MenuItem.BillPaymentItem();

      public BillPaymentItem() {
         // BillPaymentItem and RequestPaymentItem both use ic_bills, so the icon id alone cannot
         // tell these two entries apart.
         super(Screen.Bills.BillPayment.INSTANCE, R.string.bill_payment, R.drawable.ic_bills, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class MoneyTransferItem extends MenuItem {
      public static final MenuItem.MoneyTransferItem INSTANCE = new MenuItem.MoneyTransferItem();

      public MoneyTransferItem() {
         super(Screen.Transfer.MoneyTransfer.INSTANCE, R.string.money_transfer, R.drawable.ic_transfer, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class RequestPaymentItem extends MenuItem {
      public static final MenuItem.RequestPaymentItem INSTANCE = new MenuItem.RequestPaymentItem();

      public RequestPaymentItem() {
         super(Screen.Transfer.RequestPayment.INSTANCE, R.string.request_payment, R.drawable.ic_bills, (DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class GenerateQrItem extends MenuItem {
      public static final MenuItem.GenerateQrItem INSTANCE = new MenuItem.GenerateQrItem();

      public GenerateQrItem() {
         // This is the only entry that routes to a Screen.Common destination rather than a
         // feature-specific group.
         super(Screen.Common.QRCodeGenerate.INSTANCE, R.string.generate_qr_code, R.drawable.ic_main_qr_code, (DefaultConstructorMarker)null);
      }
   }
}
