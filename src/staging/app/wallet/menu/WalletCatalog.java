package app.wallet.menu;

import android.content.Context;

import com.a2a.bea_wallet.R;

// Placeholder for the one member the landing screen calls, until the first-commit WalletCatalog.java
// (excluded: its catalogues need the profile, cash, locator, KYC and tutorial types) comes into the
// build. The body is that file's own.
public final class WalletCatalog {
   public static final String buildSignInSubtitle(Context context, boolean isMerchant) {
      return ' ' + context.getString(R.string.sign_in_as_a) + ' ' + (isMerchant ? context.getString(R.string.merchant) : context.getString(R.string.customer)) + "\n " + context.getString(R.string.to) + ' ';
   }
}
