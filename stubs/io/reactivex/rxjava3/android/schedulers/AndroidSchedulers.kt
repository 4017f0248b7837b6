// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava3:rxandroid, an AAR): a scheduler that
// runs its work on the main looper.
package io.reactivex.rxjava3.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object AndroidSchedulers {
    private val main: Scheduler by lazy { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }

    @JvmStatic
    fun mainThread(): Scheduler = main
}
