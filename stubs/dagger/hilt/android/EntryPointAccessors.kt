// Stand-in for dagger.hilt.android.EntryPointAccessors (com.google.dagger:hilt-android, an AAR): an
// entry point of the application's, an activity's or a fragment's component.
package dagger.hilt.android

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints

object EntryPointAccessors {
    @JvmStatic
    fun <T> fromApplication(context: Context, entryPoint: Class<T>): T = EntryPoints.get(context.applicationContext, entryPoint)

    inline fun <reified T> fromApplication(context: Context): T = fromApplication(context, T::class.java)

    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T = EntryPoints.get(activity, entryPoint)

    @JvmStatic
    fun <T> fromFragment(fragment: Fragment, entryPoint: Class<T>): T = EntryPoints.get(fragment, entryPoint)
}
