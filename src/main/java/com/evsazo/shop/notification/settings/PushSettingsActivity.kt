/*
 * Push-notification settings screen built on a Hilt-generated base with a fixed config. On
 * creation it applies the injected theme and registers the screen-tracking and Adobe lifecycle
 * observers.
 */
package com.evsazo.shop.notification.settings

import observer.ScreenLifecycleObserver
import observer.screenOf
import android.os.Bundle
import javax.inject.Inject
import push.PushSettingsConfig
import app.theme.ThemeApplier
import app.analytics.adobe.AdobeLifecycleObserver

class PushSettingsActivity : Hilt_PushSettingsActivity(PushSettingsConfig.config) {

    @Inject
    lateinit var themeHelper: ThemeApplier

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects themeHelper during super.onCreate, so it must run before applyTheme.
        super.onCreate(savedInstanceState)
        themeHelper.applyTheme(this)
        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        lifecycle.addObserver(AdobeLifecycleObserver())
    }
}
