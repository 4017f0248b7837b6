/*
 * Drives MaintenanceActivity through AppRunner while switching the backend's maintenance mode on
 * and off, and checks that Retry keeps the screen during maintenance and leads to LaunchActivity
 * afterwards. The finally block stops the runner even when an assert fails.
 */
package com.evsazo.shop.maintenance.ui

import com.evsazo.shop.launch.ui.LaunchActivity
import environment.ShopEnvironmentSource
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {

    private fun setMaintenance(active: Boolean) {
        // trimEnd avoids a double slash whether or not the URL ends in one; this test starts no
        // backend itself, so the property must already be set.
        val url = System.getProperty(ShopEnvironmentSource.PROPERTY).trimEnd('/') + "/stand-in/maintenance?active=$active"
        // An empty PUT body; the response is closed without checking its status.
        OkHttpClient().newCall(Request.Builder().url(url).put(ByteArray(0).toRequestBody()).build()).execute().close()
    }

    @Test
    fun retryStaysWhileInMaintenanceAndReturnsToTheLaunchScreenAfter() {
        val runner = AppRunner(File("target/test-screens/maintenance"))
        try {
            setMaintenance(true)
            runner.start(MaintenanceActivity::class.java.name)
            runner.step("tap:Retry")
            // Gives the retry's work 500 ms before the current activity is checked.
            runner.step("wait:500")
            assertTrue(runner.current is MaintenanceActivity)

            setMaintenance(false)
            runner.step("tap:Retry")
            runner.step("wait:500")
            assertTrue(runner.current is LaunchActivity)
        } finally {
            runner.stop()
        }
    }
}
