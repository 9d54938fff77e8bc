package utils

import android.content.Context
import androidx.activity.ComponentActivity

/** Goes back from the screen shown in [context]'s activity, as the back key would. */
fun navigateBack(context: Context) {
    (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
}
