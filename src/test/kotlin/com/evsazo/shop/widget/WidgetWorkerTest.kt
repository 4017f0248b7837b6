/*
 * Sets up WorkManager with the App's own configuration and records a placed widget (id 7) in
 * Robolectric's AppWidgetManager. It then sends ENABLED to AppWidgetReceiver by hand. The test
 * polls the widget's DataStore until it holds DataState and checks the deal. Finally
 * EvleRixWidgetUpdater draws the widget and the test reads the text attributes from its Glance
 * tree.
 */
package com.evsazo.shop.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.glance.GlanceNode
import androidx.glance.appwidget.AppWidgetId
import androidx.work.WorkManager
import app.evleRix.EvleRixWidgetUpdater
import app.evleRix.domain.EvleRixState
import app.evleRix.state.EvleRixStateDefinition
import backend.Backend
import com.evsazo.shop.App
import environment.ShopEnvironmentSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Placing the day-deal widget starts its worker, which loads the day deal from the backend into the widget. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetWorkerTest {
    /**
     * Set before the lazily built application first reads it.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    /**
     * Flattens the tree in pre-order, each node before its children. This fixes the order of the
     * texts compared below.
     */
    private fun GlanceNode.all(): List<GlanceNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun aPlacedWidgetShowsTheDayDealFromTheBackend() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        // Must run before the receiver queues work. WorkManager.initialize throws
        // IllegalStateException if called a second time in the same process.
        WorkManager.initialize(app, app.workManagerConfiguration)
        // The launcher (Robolectric's AppWidgetManager) holds one placed day-deal widget and tells its receiver.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, AppWidgetReceiver::class.java) }
        // Registers the provider and binds widget id 7 to it, as a launcher would after placing
        // it.
        shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info); addBoundWidget(7, info) }
        // Calls onReceive directly with ENABLED instead of sending a broadcast.
        AppWidgetReceiver().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))

        val id = AppWidgetId(7)
        // Opens the state store under the string form of the same id 7.
        val store = EvleRixStateDefinition.getDataStore(app, id.toString())
        val end = System.currentTimeMillis() + 10_000
        // Up to 10 s, reading the store's current value every 20 ms. On timeout the cast below
        // throws ClassCastException.
        while (store.data.first() !is EvleRixState.DataState && System.currentTimeMillis() < end) Thread.sleep(20)
        val deal = (store.data.first() as EvleRixState.DataState).data
        assertEquals("Day deal: espresso machine" to "Only today", deal.title to deal.subtitle)
        assertTrue(deal.link.endsWith("/p/p009"))

        // The launcher redraws the widget from its state: the card shows the deal.
        val widget = EvleRixWidgetUpdater()
        // Draws widget 7 from its stored state. getValue throws if no content was recorded for
        // this id.
        widget.update(app, id)
        // mapNotNull keeps only nodes that carry a "text" attribute.
        val texts = widget.lastContent.getValue(id).all().mapNotNull { it.attributes["text"] }
        // In pre-order the title comes before the subtitle.
        assertEquals(listOf("Day deal: espresso machine", "Only today"), texts)
    }
}
