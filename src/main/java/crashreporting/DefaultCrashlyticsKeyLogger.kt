package crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashlyticsKeyLogger

/** Writes the keys to Crashlytics, where they go with the next crash report. */
class DefaultCrashlyticsKeyLogger : CrashlyticsKeyLogger {
    override fun log(key: String, value: Boolean) = setKey(key, value.toString())

    override fun setKey(key: String, value: String) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)
}
