// Stand-in for com.appsflyer AppsFlyerLib, AppsFlyerConversionListener and AFLogger (AppsFlyer SDK
// AAR): an event sink that keeps the events it is sent while started and not stopped; it sends
// nothing and reports no conversion data.
package com.appsflyer

import android.app.Application
import android.content.Context
import java.util.UUID

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(attributionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}

object AFLogger {
    enum class LogLevel { NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE }
}

class AppsFlyerLib private constructor() {
    private val uid = UUID.randomUUID().toString()
    private var started = false

    val events: MutableList<Pair<String?, Map<String, Any?>?>> = java.util.Collections.synchronizedList(mutableListOf())

    var devKey: String? = null
        private set
    var logLevel = AFLogger.LogLevel.NONE
        private set
    var debugLog = false
        private set

    var isStopped: Boolean = false
        private set

    /**
     * The conversion listener and context are ignored, so the listener is never called, unlike the
     * SDK, which reports conversion data to it.
     */
    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib = apply {
        this.devKey = devKey
    }

    fun start(application: Application) {
        started = true
    }

    fun stop(shouldStop: Boolean, context: Context) {
        isStopped = shouldStop
    }

    fun setLogLevel(level: AFLogger.LogLevel) {
        logLevel = level
    }

    fun setDebugLog(enabled: Boolean) {
        debugLog = enabled
    }

    fun getAppsFlyerUID(context: Context): String = uid

    /**
     * Events are only kept in events and never sent, unlike the SDK, which sends them to its
     * servers.
     */
    fun logEvent(context: Context, eventName: String?, eventValues: Map<String, Any?>?) {
        if (started && !isStopped) events.add(eventName to eventValues)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic fun getInstance(): AppsFlyerLib = instance
    }
}
