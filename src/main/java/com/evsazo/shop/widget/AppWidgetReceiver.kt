/*
 * Connects the home-screen widget's lifecycle to background refresh and analytics. The first
 * placed instance starts an hourly WidgetWorker schedule, removing the last one cancels it, and
 * deleting instances is reported. Rendering is delegated to an EvleRixWidgetUpdater, whose state
 * WidgetWorker writes.
 */
package com.evsazo.shop.widget

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.evleRix.EvleRixWidgetUpdater
import dagger.hilt.android.EntryPointAccessors
import app.evleRix.PromotionsProvider
import app.analytics.AnalyticsTracker

class AppWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = EvleRixWidgetUpdater()

    lateinit var analytics: AnalyticsTracker

    /** Injected from the application's entry point before each broadcast is handled (as Hilt does for receivers). */
    override fun onReceive(context: Context, intent: Intent) {
        // Must run before super.onReceive, because that call dispatches to onDeleted, which reads
        // this lateinit field.
        analytics = EntryPointAccessors.fromApplication(context, WidgetDependencies::class.java).analyticsTracker()
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Enqueued as unique work with KEEP, so repeated enables leave an existing schedule
        // untouched.
        WidgetWorker.scheduleWork(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetWorker.cancelWork(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        analytics.trackWidgetDeleted()
    }

    /**
     * Resolved through EntryPointAccessors in WidgetWorker.fetchEvleRix.
     */
    interface WidgetDependencies {
        fun evleRixService(): PromotionsProvider
        fun analyticsTracker(): AnalyticsTracker
    }
}
