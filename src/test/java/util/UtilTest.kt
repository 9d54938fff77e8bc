/*
 * Checks the small device and process helpers, whose answers live in static caches; clearCaches
 * empties them before each test because those fields outlive a single test in the shared JVM.
 */
package util

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UtilTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun clearCaches() {
        DeviceFeatures.isCnGoogleCache = null
        DeviceFeatures.isWatchCache = null
        ProcessUtils.processName = null
        ProcessUtils.processId = 0
    }

    @Test
    fun cnGoogleFeatureIsReportedAndCachedOnce() {
        shadowOf(context.packageManager).setSystemFeature("cn.google", true)
        assertTrue(DeviceFeatures.isCnGoogleAvailable(context))
        // the first answer is kept, even when the device changes afterwards
        shadowOf(context.packageManager).setSystemFeature("cn.google", false)
        assertTrue(DeviceFeatures.isCnGoogleAvailable(context))
    }

    @Test
    fun missingFeaturesAnswerFalse() {
        assertFalse(DeviceFeatures.isCnGoogleAvailable(context))
        assertFalse(DeviceFeatures.isWatch(context))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.watch", true)
        // isWatch already answered false above and cached it, so setting the feature afterwards
        // changes nothing.
        assertFalse(DeviceFeatures.isWatch(context))
    }

    @Test
    fun processNameIsReadFromProcAndRetriedAfterAFailure() {
        // No process has this id, so reading its name fails and gives null; the failure is not
        // cached, as the next call with the real id succeeds.
        ProcessUtils.processId = Int.MAX_VALUE
        assertNull(ProcessUtils.getProcessName())
        ProcessUtils.processId = ProcessHandle.current().pid().toInt()
        val expected = ProcessHandle.current().info().command().get()
        // The name read must begin with the command the JVM reports for its own process.
        assertTrue(ProcessUtils.getProcessName()!!.startsWith(expected))
    }

    @Test
    fun smallHelpers() {
        assertTrue(IntArrays.containsInt(intArrayOf(3, 5, 5), 5))
        assertFalse(IntArrays.containsInt(intArrayOf(3), 4))
        assertFalse(IntArrays.containsInt(intArrayOf(), 0))
        assertEquals(listOf(true, true, true, false),
            listOf(null, "", " \t", " a ").map { StringUtils.isNullOrBlank(it) })
    }
}
