package app.analytics2

import android.app.Activity
import android.os.Looper
import backend.Backend
import com.evsazo.shop.App
import environment.ShopEnvironmentSource
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The app's M2 dispatcher, started with the process, sends its queued measurements as one GraphQL Measure mutation. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class M2DispatcherTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun queuedMeasurementsReachTheBackendAsAMeasureMutation() {
        val app = RuntimeEnvironment.getApplication() as App
        // The listener the top list's M2Tracker is given (the component has no public accessor for it).
        val component = app.generatedComponent()
        fun <T> member(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        val m2 = member<M2Listener>("simpleShopM2")
        // As the app starts: an anonymous session from the backend (the GraphQL client sends its id).
        member<app.session.SessionManager>("sessionManager").logoutAndRefreshSession(false).blockingAwait()
        val container = M2Container.create(UuidIdGenerator(), M2Container.PageType.TOPLIST, mapOf(M2Container.ContainerIdType.PRODUCT_ID to "1001"))
        m2.track(container, MeasurementContext(url = "https://www.shop.example/top/5", referrer = null, m2HookId = null))
        m2.trackView(container)
        // An activity starts the process lifecycle, and with it the dispatcher's loop.
        Robolectric.buildActivity(Activity::class.java).setup()

        val end = System.currentTimeMillis() + 10_000
        while (backend.shop.tracked.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val (operation, variables) = backend.shop.tracked.single()
        assertEquals("Measure", operation)
        val input = variables!!.jsonObject["input"]!!.jsonObject
        val sent = input["containers"]!!.jsonArray.single().jsonObject
        assertEquals(container.id, sent["id"]!!.jsonPrimitive.content)
        assertEquals("TOPLIST", sent["details"]!!.jsonObject["page"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("PRODUCT_ID", sent["details"]!!.jsonObject["page"]!!.jsonObject["ids"]!!.jsonArray.single().jsonObject["type"]!!.jsonPrimitive.content)
        val view = input["views"]!!.jsonArray.single().jsonObject["measurements"]!!.jsonArray.single().jsonObject
        assertEquals(container.id, view["id"]!!.jsonPrimitive.content)
    }
}
