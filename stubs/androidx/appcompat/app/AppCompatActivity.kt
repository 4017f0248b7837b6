// Stand-in for androidx.appcompat.app.AppCompatActivity and AppCompatDelegate (androidx.appcompat:appcompat,
// an AAR): a FragmentActivity that applies the app-wide night mode (activities are recreated when it
// changes) and the app's own locales to its configuration, and offers the platform action bar as its
// support action bar.
package androidx.appcompat.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

open class AppCompatActivity : FragmentActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)


    val delegate: AppCompatDelegate by lazy { AppCompatDelegate.create(this, null) }

    val supportActionBar: ActionBar? get() = delegate.supportActionBar

    /** The toolbar becomes the window's (platform) action bar. */
    fun setSupportActionBar(toolbar: androidx.appcompat.widget.Toolbar?) = setActionBar(toolbar)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppCompatDelegate.overrideConfiguration(newBase)?.let { applyOverrideConfiguration(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.track(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppCompatDelegate.untrack(this)
    }
}

/** The part of AppCompat an activity hands its window work to; here the platform does that work. */
abstract class AppCompatDelegate internal constructor() {
    abstract val supportActionBar: ActionBar?

    abstract fun installViewFactory()
    abstract fun onCreate(savedInstanceState: Bundle?)
    abstract fun onPostCreate(savedInstanceState: Bundle?)
    abstract fun onPostResume()
    abstract fun onStop()
    abstract fun onDestroy()
    abstract fun onConfigurationChanged(newConfig: Configuration)
    abstract fun setContentView(layoutResId: Int)
    abstract fun setContentView(view: View)
    abstract fun setContentView(view: View, params: ViewGroup.LayoutParams)
    abstract fun addContentView(view: View, params: ViewGroup.LayoutParams)
    abstract fun setTitle(title: CharSequence?)
    abstract fun invalidateOptionsMenu()
    abstract val menuInflater: MenuInflater

    private class PlatformDelegate(private val activity: Activity) : AppCompatDelegate() {
        /**
         * Builds a new wrapper on each read, so two reads are different objects; AppCompat's
         * delegate keeps returning one ActionBar.
         */
        override val supportActionBar: ActionBar? get() = activity.actionBar?.let { ActionBar(it) }
        override fun installViewFactory() = Unit
        override fun onCreate(savedInstanceState: Bundle?) = Unit
        override fun onPostCreate(savedInstanceState: Bundle?) = Unit
        override fun onPostResume() = Unit
        override fun onStop() = Unit
        override fun onDestroy() = Unit
        override fun onConfigurationChanged(newConfig: Configuration) = Unit
        override fun setContentView(layoutResId: Int) = activity.setContentView(layoutResId)
        override fun setContentView(view: View) = activity.setContentView(view)
        override fun setContentView(view: View, params: ViewGroup.LayoutParams) = activity.setContentView(view, params)
        override fun addContentView(view: View, params: ViewGroup.LayoutParams) = activity.addContentView(view, params)
        override fun setTitle(title: CharSequence?) {
            activity.title = title
        }
        override fun invalidateOptionsMenu() = activity.invalidateOptionsMenu()
        override val menuInflater: MenuInflater get() = activity.menuInflater
    }

    companion object {
        const val MODE_NIGHT_FOLLOW_SYSTEM = -1
        const val MODE_NIGHT_NO = 1
        const val MODE_NIGHT_YES = 2
        const val MODE_NIGHT_UNSPECIFIED = -100

        /** Read by code that only checks whether this class can be loaded. */
        @JvmField
        val loadMarker: Int = 0

        private var defaultNightMode = MODE_NIGHT_UNSPECIFIED
        private val activities = ArrayList<WeakReference<AppCompatActivity>>()

        @JvmStatic
        fun create(activity: Activity, callback: Any?): AppCompatDelegate = PlatformDelegate(activity)

        @JvmStatic
        fun getDefaultNightMode(): Int = defaultNightMode

        @JvmStatic
        fun setDefaultNightMode(mode: Int) {
            // Any value is taken here; AppCompat ignores modes it does not know. Then every
            // tracked activity is recreated, even when the effective day or night does not change,
            // which AppCompat checks first.
            if (mode == defaultNightMode) return
            defaultNightMode = mode
            activities.mapNotNull { it.get() }.forEach { it.recreate() }
        }

        private var applicationLocales: LocaleListCompat? = null

        /** The app's own locales; activities attached from now on take them. */
        @JvmStatic
        fun setApplicationLocales(locales: LocaleListCompat) {
            // Activities already running keep their old locales here; AppCompat makes them take
            // the new ones too.
            applicationLocales = locales
        }

        internal fun overrideConfiguration(base: Context): Configuration? {
            val night = when (defaultNightMode) {
                MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
                MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
                else -> null
            }
            val locales = applicationLocales
            if (night == null && locales == null) return null
            return Configuration().apply {
                night?.let { uiMode = (base.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or it }
                locales?.let { setLocales(it.unwrap() as LocaleList) }
            }
        }

        internal fun track(activity: AppCompatActivity) {
            activities.removeAll { it.get() == null }
            activities += WeakReference(activity)
        }

        internal fun untrack(activity: AppCompatActivity) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }
    }
}

/** The activity's action bar; here it wraps the platform one. */
open class ActionBar internal constructor(private val platform: android.app.ActionBar) {
    open fun hide() = platform.hide()
    open fun show() = platform.show()
    open val isShowing: Boolean get() = platform.isShowing
    open fun setTitle(title: CharSequence?) {
        platform.title = title
    }
    open fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) = platform.setDisplayHomeAsUpEnabled(showHomeAsUp)
}
