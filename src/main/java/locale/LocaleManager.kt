package locale

import com.a2a.wallet.WalletBaseApp

/** The app's language settings, held for the main activity. */
class LocaleManager(val app: WalletBaseApp)
