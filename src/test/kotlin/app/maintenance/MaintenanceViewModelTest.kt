/*
 * Checks that MaintenanceViewModel emits a navigation event only after a refresh finds the backend
 * out of maintenance. The test switches the local backend's maintenance mode with an HTTP PUT,
 * then calls refresh. settle then waits for events recorded by a forever observer of
 * navigationEvents. The first refresh must leave no event, and the second must leave exactly one.
 */
package app.maintenance

import android.os.Looper
import app.components.factory.MaintenanceCheck
import backend.Backend
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceViewModelTest {
    private val backend = Backend().start()
    private val client = OkHttpClient()

    @After
    fun tearDown() = backend.stop()

    private fun setMaintenance(active: Boolean) {
        // A PUT with an empty body that carries the mode in the query string. The response is only
        // closed, not checked.
        val request = Request.Builder().url("${backend.baseUrl}stand-in/maintenance?active=$active").put(ByteArray(0).toRequestBody()).build()
        client.newCall(request).execute().close()
    }

    /**
     * Idles the main looper in 10 ms steps until the expected number of events arrives or 5 s
     * pass. It does not fail on timeout, so the asserts decide the result.
     */
    private fun settle(events: List<Unit>, expected: Int) {
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        } while (events.size < expected && System.currentTimeMillis() < end)
    }

    @Test
    fun retryLeavesTheScreenOnlyOnceTheBackendIsOutOfMaintenance() {
        // MaintenanceCheck queries the same backend through the same client the mode switch uses.
        val viewModel = MaintenanceViewModel(MaintenanceCheck(client, backend.baseUrl))
        val events = mutableListOf<Unit>()
        viewModel.navigationEvents.observeForever { events += it }

        setMaintenance(true)
        viewModel.refresh()
        settle(events, 1)
        // settle waits for one event, so while the backend is in maintenance it runs the full 5 s.
        // Zero events then means none came within that time.
        assertEquals(0, events.size)

        setMaintenance(false)
        viewModel.refresh()
        settle(events, 1)
        // The earlier refresh added nothing, so this refresh produced the only event.
        assertEquals(1, events.size)
    }
}
