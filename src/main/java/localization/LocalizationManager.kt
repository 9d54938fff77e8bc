package localization

import android.content.Context

/** Texts in the user's language, for view models that build messages. */
class LocalizationManager(val context: Context)
