package com.evsazo.shop.widget.searchbar

import android.content.Context
import appwidget.AppWidget
import javax.inject.Inject
import widgetbase.ProductCardControllerContract
import widgetbase.WidgetReceiverBase
import searchbar.widget.SearchBarWidget

/**
 * analytics must be injected before the first onEnabled or onDisabled call.
 */
class SearchBarWidgetReceiver : WidgetReceiverBase() {
    @Inject
    lateinit var analytics: ProductCardControllerContract

    override val delegate: AppWidget = SearchBarWidget()

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        analytics.trackWidgetDisabled()
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        analytics.trackWidgetEnabled()
    }
}
