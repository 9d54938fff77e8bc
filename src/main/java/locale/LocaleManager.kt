/*
 * Switches the app's language at run time by changing both the default locale and the app
 * resources' configuration.
 */
package locale

import android.content.res.Configuration
import com.a2a.wallet.WalletBaseApp
import java.util.Locale

/** The app's language settings, held for the main activity. */
class LocaleManager(val app: WalletBaseApp) {
    /** Makes [language] ("en", "ar" or "fr") the language of the app's texts from now on. */
    fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Copies the current configuration so only the locale changes and every other setting
        // stays as it is.
        val configuration = Configuration(app.resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(configuration, app.resources.displayMetrics)
    }
}
