package id

import android.content.Context
import io.reactivex.rxjava3.core.Completable

/**
 * Puts the app back to its first-start state: clears the user's data, then starts it again.
 */
interface AppResetContract {
    fun resetAll(): Completable
    fun restartApp(context: Context)
}
