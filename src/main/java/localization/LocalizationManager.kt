/*
 * Wraps a Context so string resources, formatted with arguments, can be read outside views.
 */
package localization

import android.content.Context
import androidx.annotation.StringRes

/** Texts in the user's language, for view models that build messages. */
class LocalizationManager(val context: Context) {
    fun getString(@StringRes id: Int, vararg arguments: Any): String = context.getString(id, *arguments)
}
