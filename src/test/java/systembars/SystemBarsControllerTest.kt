/*
 * Checks that SystemBarsController paints the status and navigation bars of the window behind its
 * view. With an insets controller the color is kept as given; without one, the dark-icons case
 * passes the color through the transform instead.
 */
package systembars

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SystemBarsControllerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Any color becomes black, so a black bar proves the transform ran.
     */
    private val toBlack: (Color) -> Color = { Color.Black }

    @Test
    fun barsTakeTheColorAndDarkIconsStick() {
        val controller = SystemBarsController(activity.findViewById(android.R.id.content))
        controller.applySystemBarColors(Color.Red.value.toLong(), true, false, toBlack)
        assertEquals(Color.Red.toArgb(), activity.window.statusBarColor)
        assertEquals(Color.Red.toArgb(), activity.window.navigationBarColor)
        assertEquals(false, activity.window.isNavigationBarContrastEnforced)
    }

    @Test
    fun withoutInsetsControllerDarkIconsTransformTheColor() {
        // a view of the activity that is not attached has a window but no insets controller
        val controller = SystemBarsController(View(activity))
        controller.applyStatusBarColor(Color.Red.value.toLong(), true, toBlack)
        assertEquals(Color.Black.toArgb(), activity.window.statusBarColor)
        // With the first flag false the red stays, so the transform is used only when that flag is
        // set.
        controller.applyNavigationBarColor(Color.Red.value.toLong(), false, true, toBlack)
        assertEquals(Color.Red.toArgb(), activity.window.navigationBarColor)
    }
}
