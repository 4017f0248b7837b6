// Stand-in for androidx.core.view (androidx.core:core and core-ktx, AARs): ViewCompat, WindowCompat,
// WindowInsetsCompat, WindowInsetsControllerCompat, isVisible and doOnPreDraw over the platform calls.
package androidx.core.view

import android.graphics.Insets
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

class WindowInsetsCompat private constructor(private val insets: WindowInsets?) {
    /**
     * This stub returns the platform Insets; the library's method returns
     * androidx.core.graphics.Insets.
     */
    fun getInsets(typeMask: Int): Insets = insets?.getInsets(typeMask) ?: Insets.NONE

    fun isVisible(typeMask: Int): Boolean = insets?.isVisible(typeMask) ?: false

    fun toWindowInsets(): WindowInsets? = insets

    object Type {
        @JvmStatic
        fun systemBars(): Int = WindowInsets.Type.systemBars()

        @JvmStatic
        fun ime(): Int = WindowInsets.Type.ime()
    }

    companion object {
        @JvmField
        val CONSUMED = WindowInsetsCompat(WindowInsets.CONSUMED)

        @JvmStatic
        fun toWindowInsetsCompat(insets: WindowInsets) = WindowInsetsCompat(insets)
    }
}

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

object ViewCompat {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null)
            return
        }
        view.setOnApplyWindowInsetsListener { v, insets ->
            listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets() ?: insets
        }
    }

    @JvmStatic
    fun requestApplyInsets(view: View) = view.requestApplyInsets()
}

class WindowInsetsControllerCompat(private val controller: WindowInsetsController?) {
    var systemBarsBehavior: Int
        get() = controller?.systemBarsBehavior ?: BEHAVIOR_DEFAULT
        set(value) {
            controller?.systemBarsBehavior = value
        }

    fun hide(types: Int) {
        controller?.hide(types)
    }

    fun show(types: Int) {
        controller?.show(types)
    }

    companion object {
        const val BEHAVIOR_DEFAULT = WindowInsetsController.BEHAVIOR_DEFAULT
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    /**
     * The view argument is ignored, and the controller comes only from window.insetsController, as
     * the library does from API 30.
     */
    @JvmStatic
    fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window.insetsController)
}

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * This stub removes the listener only after the first pre-draw; the library also removes it when
 * the view detaches from its window.
 */
inline fun View.doOnPreDraw(crossinline action: (view: View) -> Unit) {
    val view = this
    val observer = viewTreeObserver
    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(view)
            if (observer.isAlive) observer.removeOnPreDrawListener(this) else view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    })
}
