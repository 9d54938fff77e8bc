package app.wallet.menu;

import com.a2a.wallet.components.ui.navigation.screen.Screen;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Placeholder for the one member the transfer list reads, until the first-commit WalletCatalog.java
// (excluded: its catalogues need the profile, cash, locator, KYC and tutorial types) comes into the
// build. The line is that file's own.
public final class WalletCatalog {
   public static final List<Screen.Transfer> transferScreens = CollectionsKt.listOf(new Screen.Transfer[]{Screen.Transfer.FirstTransferOption.INSTANCE, Screen.Transfer.SecondTransferOption.INSTANCE, Screen.Transfer.ThirdTransferOption.INSTANCE, Screen.Transfer.FourthTransferOption.INSTANCE, Screen.Transfer.FifthTransferOption.INSTANCE, Screen.Transfer.SixthTransferOption.INSTANCE});
}
