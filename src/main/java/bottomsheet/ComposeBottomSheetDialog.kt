/*
 * Shows Compose content in a Material BottomSheetDialog, hosted by a BottomSheetLayout built from
 * the caller's compose view. Construction copies that view's lifecycle, ViewModel store and
 * saved-state owners onto the layout and applies the first properties through update. Callers then
 * pass the parent composition and content with setContent, call update when the handler,
 * properties or direction change, and call disposeComposition at the end. Back presses, outside
 * touches and cancel report to onDismissRequest, and DialogProperties decides whether each of them
 * may do so.
 */
package bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.UUID
import l1.e_2
import l1.g_2

/**
 * A modal bottom sheet dialog whose Compose content is set with [setContent].
 */
internal class ComposeBottomSheetDialog(
    private var properties: DialogProperties,
    private var onDismissRequest: () -> Unit,
    private val expandOnStart: Boolean,
    private val clearDimBehind: Boolean,
    composeView: View,
    bottomSheetTag: UUID,
    layoutDirection: LayoutDirection
) : BottomSheetDialog(ContextThemeWrapper(composeView.context, g_2.a)),
    ViewRootForInspector {

    /**
     * The layout is tagged with the sheet's UUID under the e_2.H key, and child clipping is turned
     * off so content may draw outside its bounds.
     */
    private val sheetLayout: BottomSheetLayout = BottomSheetLayout(composeView).apply {
        setTag(e_2.H, "BottomSheet:$bottomSheetTag")
        setClipChildren(false)
    }

    /**
     * The dialog window is a separate view tree, so the owners the Compose content looks up are
     * copied from composeView before any composition is created.
     */
    init {
        setContentView(sheetLayout)
        sheetLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        sheetLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        sheetLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        update(onDismissRequest, properties, layoutDirection)
    }

    /**
     * The when covers both Compose directions, so every value maps to a platform constant.
     */
    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        sheetLayout.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> {
                android.util.LayoutDirection.LTR
            }
            LayoutDirection.Rtl -> {
                android.util.LayoutDirection.RTL
            }
        }
    }

    // If back may not dismiss the sheet, this callback steps aside and the press goes on to the next handler.
    private fun handleBackPress(callback: OnBackPressedCallback) {
        if (properties.dismissOnBackPress) {
            onDismissRequest()
        } else {
            // Disabling first stops the dispatcher from calling this same callback again, so the
            // press reaches the next enabled handler instead of looping.
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Sets the parent of this dialog and the content that's shown in it.
     */
    fun setContent(parentComposition: CompositionContext, content: @Composable () -> Unit) {
        sheetLayout.setParentAndContent(parentComposition, content)
    }

    /**
     * Stores the latest handler and properties, which cancel, onTouchEvent and handleBackPress
     * read when they fire, so changes apply without recreating the dialog.
     */
    fun update(
        onDismissRequest: () -> Unit,
        properties: DialogProperties,
        layoutDirection: LayoutDirection
    ) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        applyLayoutDirection(layoutDirection)
    }

    /**
     * When outside clicks may not dismiss, cancel does nothing and the dialog stays open;
     * otherwise the caller is told before the dialog cancels.
     */
    override fun cancel() {
        if (properties.dismissOnClickOutside) {
            onDismissRequest()
            super.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setStatusBarColor(Color.TRANSPARENT)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Without this flag the content behind the sheet is not darkened.
        if (clearDimBehind) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The callback is tied to the dialog's lifecycle, and because it is added last the
        // dispatcher tries it before earlier callbacks.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens straight in the expanded state instead of the behavior's default starting state.
        if (expandOnStart) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base Dialog returns true when it treats the touch as an outside touch that cancels
        // it; only then, and only if the properties allow it, is the caller told.
        val result = super.onTouchEvent(event)
        if (result && properties.dismissOnClickOutside) {
            onDismissRequest()
        }
        return result
    }

    /**
     * Disposes the composition attached to this bottom sheet.
     */
    fun disposeComposition() {
        // The composition was started explicitly by setContent, so it is released explicitly here.
        sheetLayout.disposeComposition()
    }
}
