package tutorial

import app.wallet.menu.WalletCatalog
import model.TutorialPage

/** The tutorial's pages, in order. */
data class TutorialState(val pages: List<TutorialPage> = WalletCatalog.tutorialSteps)
