/*
 * Supplies fixed lookup data for wallet screens. Read-only lists cover profile field kinds,
 * cash-out services, locator types, transfer screens, KYC levels, document scans, tutorial pages
 * and KYC limits. Two helpers build a menu screen list and a sign-in subtitle. Every list is built
 * once when the class initialises: the two profile lists in their declaration initialisers, then
 * the rest in the static block. The helpers share no state with these lists and build a new result
 * on each call.
 */
package app.wallet.menu;

import android.content.Context;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.components.ui.common.CashOutService;
import com.a2a.wallet.components.ui.common.LocatorType;
import com.a2a.wallet.components.ui.navigation.screen.Screen;
import com.a2a.wallet.components.utils.CaptureDocumentType;
import com.a2a.wallet.components.utils.ItemFeesType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kyc.KycLevel;

import model.DocumentScanItem;
import model.KycLimit;
import model.TutorialPage;

public final class WalletCatalog {
   /**
    * Holds eleven kinds in a fixed order and omits MerchantIdField and NameField.
    */
   public static final List<ProfileFieldType> allProfileFields = CollectionsKt.listOf(new ProfileFieldType[]{ProfileFieldType.CustomerIdField.INSTANCE, ProfileFieldType.MobileNumberField.INSTANCE, ProfileFieldType.DateOfBirthField.INSTANCE, ProfileFieldType.GovernorateField.INSTANCE, ProfileFieldType.NationalityField.INSTANCE, ProfileFieldType.IdTypeField.INSTANCE, ProfileFieldType.IdNumberField.INSTANCE, ProfileFieldType.GenderField.INSTANCE, ProfileFieldType.EmailField.INSTANCE, ProfileFieldType.AddressField.INSTANCE, ProfileFieldType.SmsLanguageField.INSTANCE});
   public static final List<ProfileFieldType> basicProfileFields = CollectionsKt.listOf(new ProfileFieldType[]{ProfileFieldType.NameField.INSTANCE, ProfileFieldType.MobileNumberField.INSTANCE, ProfileFieldType.EmailField.INSTANCE});
   public static final List<CashOutService> cashOutServices;
   public static final List<LocatorType> locatorTypes;
   public static final List<Screen.Transfer> transferScreens;
   public static final List<KycLevel> kycLevels;
   public static final List<DocumentScanItem> documentTypes;
   public static final List<TutorialPage> tutorialSteps;
   public static final List<KycLimit> kycLimits;

   static {
      // listOf with an array gives a fixed-size list, so adding or removing elements fails at
      // runtime.
      cashOutServices = CollectionsKt.listOf(new CashOutService[]{CashOutService.BY_AGENT, CashOutService.BY_ATM});
      locatorTypes = CollectionsKt.listOf(new LocatorType[]{LocatorType.AGENT, LocatorType.MERCHANT});
      // Lists the six transfer options in their numbered order.
      transferScreens = CollectionsKt.listOf(new Screen.Transfer[]{Screen.Transfer.FirstTransferOption.INSTANCE, Screen.Transfer.SecondTransferOption.INSTANCE, Screen.Transfer.ThirdTransferOption.INSTANCE, Screen.Transfer.FourthTransferOption.INSTANCE, Screen.Transfer.FifthTransferOption.INSTANCE, Screen.Transfer.SixthTransferOption.INSTANCE});
      // Lists the levels as Basic, Lite, Full, the same order as the kycLimits entries below.
      kycLevels = CollectionsKt.listOf(new KycLevel[]{KycLevel.Basic.INSTANCE, KycLevel.Lite.INSTANCE, KycLevel.Full.INSTANCE});
      // The front scan comes before the back scan, and each item pairs a capture side with its
      // prompt string.
      documentTypes = CollectionsKt.listOf(new DocumentScanItem[]{new DocumentScanItem(CaptureDocumentType.FRONT, R.string.scan_front_id), new DocumentScanItem(CaptureDocumentType.BACK, R.string.scan_back_id)});
      // Four pages, each with a title, a subtitle and a drawable resource, kept in the order
      // shown.
      tutorialSteps = CollectionsKt.listOf(new TutorialPage[]{new TutorialPage(R.string.dashboard, R.string.tutorial_dashboard_sub_title, R.drawable.tutorial_dashboard), new TutorialPage(R.string.money_transfer, R.string.tutorial_money_transfer_sub_title, R.drawable.tutorial_transfer), new TutorialPage(R.string.transactions_tracking, R.string.tutorial_transactions_tracking_sub_title, R.drawable.tutorial_transaction), new TutorialPage(R.string.menu, R.string.tutorial_menu_sub_title, R.drawable.tutorial_menu)});
      // Limits are stored as display strings, so nothing here compares or sums them. Each level
      // has a max-balance pair and a per-day pair, rising from basic (6000/1500) to lite
      // (60000/3000) to full (200000/50000). All three levels use ItemFeesType.CHARGES.
      kycLimits = CollectionsKt.listOf(new KycLimit[]{new KycLimit(R.string.payment_with_basic_kyc, CollectionsKt.listOf(new Pair[]{new Pair<>(R.string.max_balance, "6000"), new Pair<>(R.string.per_day, "1500")}), ItemFeesType.CHARGES), new KycLimit(R.string.payment_with_lite_kyc, CollectionsKt.listOf(new Pair[]{new Pair<>(R.string.max_balance, "60000"), new Pair<>(R.string.per_day, "3000")}), ItemFeesType.CHARGES), new KycLimit(R.string.paymeny_with_full_kyc, CollectionsKt.listOf(new Pair[]{new Pair<>(R.string.max_balance, "200000"), new Pair<>(R.string.per_day, "50000")}), ItemFeesType.CHARGES)});
   }

   /**
    * Returns a new mutable list on each call. With includeOptional true it holds ten screens: six
    * entries, two merchant entries, then the final two. With false it holds eight.
    * PenultimateEntry and LastEntry are appended after the branch, so they always close the list.
    */
   public static final List<Screen.Menu> listScreens(boolean includeOptional) {
      List<Screen.Menu> screens = new ArrayList<>();
      if (includeOptional) {
         screens.add(Screen.Menu.FirstEntry.INSTANCE);
         screens.add(Screen.Menu.SecondEntry.INSTANCE);
         screens.add(Screen.Menu.ThirdEntry.INSTANCE);
         screens.add(Screen.Menu.FourthEntry.INSTANCE);
         screens.add(Screen.Menu.FifthEntry.INSTANCE);
         screens.add(Screen.Menu.SixthEntry.INSTANCE);
         screens.add(Screen.Menu.FirstMerchantEntry.INSTANCE);
         screens.add(Screen.Menu.SecondMerchantEntry.INSTANCE);
      } else {
         screens.add(Screen.Menu.FirstEntry.INSTANCE);
         screens.add(Screen.Menu.SecondEntry.INSTANCE);
         screens.add(Screen.Menu.ThirdEntry.INSTANCE);
         screens.add(Screen.Menu.FourthEntry.INSTANCE);
         screens.add(Screen.Menu.FifthEntry.INSTANCE);
         screens.add(Screen.Menu.SixthEntry.INSTANCE);
      }

      screens.add(Screen.Menu.PenultimateEntry.INSTANCE);
      screens.add(Screen.Menu.LastEntry.INSTANCE);
      return screens;
   }

   /**
    * Joins localized pieces with spaces, a line break and a trailing space. Example: if the
    * strings read "Sign in as a", "merchant" and "to", the result is " Sign in as a merchant\n to
    * ".
    */
   public static final String buildSignInSubtitle(Context context, boolean isMerchant) {
      Intrinsics.checkNotNullParameter(context, "context");
      return ' ' + context.getString(R.string.sign_in_as_a) + ' ' + (isMerchant ? context.getString(R.string.merchant) : context.getString(R.string.customer)) + "\n " + context.getString(R.string.to) + ' ';
   }
}
