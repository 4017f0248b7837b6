package app.threading

import android.util.Log

class AndroidLogger : Logger {

    /**
     * Priority is expected to be one of the android.util.Log level constants.
     */
    override fun log(tag: String, priority: Int, throwable: Throwable?, message: () -> String) {
        if (throwable == null) {
            when (priority) {
                // Without a throwable, ASSERT goes through Log.wtf and every other priority
                // straight to Log.println.
                Log.ASSERT -> Log.wtf(tag, message())
                else -> Log.println(priority, tag, message())
            }
            return
        }
        // With a throwable only WARN, ERROR and ASSERT are written; lower levels only evaluate the message.
        when (priority) {
            Log.VERBOSE -> message()
            Log.DEBUG -> message()
            Log.INFO -> message()
            Log.WARN -> Log.w(tag, message(), throwable)
            Log.ERROR -> Log.e(tag, message(), throwable)
            Log.ASSERT -> Log.wtf(tag, message(), throwable)
        }
    }
}
