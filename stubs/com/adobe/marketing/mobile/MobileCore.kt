// Stand-in for Adobe Experience Platform Mobile (com.adobe.marketing.mobile, not served): MobileCore,
// its extensions and settings. An event sink that keeps the actions and states it is sent once the
// privacy status is opt-in (and, at log level DEBUG or above, logs them as the SDK does); it sends nothing.
package com.adobe.marketing.mobile

import android.app.Application

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

enum class MobilePrivacyStatus { OPT_IN, OPT_OUT, UNKNOWN }

fun interface AdobeCallback<T> {
    fun call(value: T)
}

abstract class Extension

object MobileCore {
    val actions: MutableList<Pair<String, Map<String, String?>?>> = java.util.Collections.synchronizedList(mutableListOf())
    val states: MutableList<Pair<String, Map<String, String?>?>> = java.util.Collections.synchronizedList(mutableListOf())

    var application: Application? = null
        private set
    var logLevel = LoggingMode.ERROR
        private set
    var privacyStatus = MobilePrivacyStatus.UNKNOWN
        private set
    var appId: String? = null
        private set
    val extensions = mutableSetOf<Class<out Extension>>()
    var lifecycleRunning = false
        private set

    @JvmStatic fun setApplication(application: Application) { this.application = application }

    @JvmStatic fun setLogLevel(mode: LoggingMode) { logLevel = mode }

    @JvmStatic fun setPrivacyStatus(status: MobilePrivacyStatus) { privacyStatus = status }

    @JvmStatic fun configureWithAppID(appId: String) { this.appId = appId }

    @JvmStatic
    fun registerExtensions(extensions: List<Class<out Extension>>, completionCallback: AdobeCallback<*>?) {
        // Calls the callback at once, with null, and starts no extension.
        this.extensions += extensions
        @Suppress("UNCHECKED_CAST")
        (completionCallback as AdobeCallback<Any?>?)?.call(null)
    }

    @JvmStatic
    fun trackAction(action: String, contextData: Map<String, String?>?) {
        // Only OPT_IN records the action. Under UNKNOWN it is dropped, whereas the SDK queues hits
        // until opt-in or opt-out. Nothing is sent anywhere.
        if (privacyStatus == MobilePrivacyStatus.OPT_IN) actions.add(action to contextData).also { debug("trackAction", action, contextData) }
    }

    @JvmStatic
    fun trackState(state: String, contextData: Map<String, String?>?) {
        if (privacyStatus == MobilePrivacyStatus.OPT_IN) states.add(state to contextData).also { debug("trackState", state, contextData) }
    }

    private fun debug(call: String, name: String, contextData: Map<String, String?>?) {
        if (logLevel >= LoggingMode.DEBUG) android.util.Log.d("AdobeMobileCore", "$call: $name $contextData")
    }

    /**
     * Only flips a flag and ignores additionalContextData, which the SDK adds to the lifecycle
     * launch data.
     */
    @JvmStatic fun lifecycleStart(additionalContextData: Map<String, String>?) { lifecycleRunning = true }

    @JvmStatic fun lifecyclePause() { lifecycleRunning = false }
}

object Analytics {
    @JvmField val EXTENSION: Class<out Extension> = AnalyticsExtension::class.java

    var visitorIdentifier: String? = null
        private set

    @JvmStatic fun setVisitorIdentifier(visitorId: String) { visitorIdentifier = visitorId }

    private class AnalyticsExtension : Extension()
}

object Identity {
    @JvmField val EXTENSION: Class<out Extension> = IdentityExtension::class.java

    private class IdentityExtension : Extension()
}

object Lifecycle {
    @JvmField val EXTENSION: Class<out Extension> = LifecycleExtension::class.java

    private class LifecycleExtension : Extension()
}

object Signal {
    @JvmField val EXTENSION: Class<out Extension> = SignalExtension::class.java

    private class SignalExtension : Extension()
}

object UserProfile {
    @JvmField val EXTENSION: Class<out Extension> = UserProfileExtension::class.java

    private class UserProfileExtension : Extension()
}
