/*
 * Hosts the Glance search bar widget and records analytics events when the widget is enabled or
 * disabled.
 */
package com.evsazo.shop.widget.searchbar

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.analytics.AnalyticsTracker
import com.evsazo.shop.widget.AppWidgetReceiver
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import searchbar.widget.SearchBarWidget

class SearchBarWidgetReceiver : GlanceAppWidgetReceiver() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    override val glanceAppWidget: GlanceAppWidget = SearchBarWidget()

    /** Injected from the application's widget entry point before each broadcast is handled (as Hilt does for receivers). */
    override fun onReceive(context: Context, intent: Intent) {
        // Must come before super.onReceive, which dispatches to onEnabled and onDisabled; those
        // read the lateinit tracker and would throw if it were still unset.
        analytics = EntryPointAccessors.fromApplication(context, AppWidgetReceiver.WidgetDependencies::class.java).analyticsTracker()
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        analytics.trackWidgetDisabled()
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        analytics.trackWidgetEnabled()
    }
}
