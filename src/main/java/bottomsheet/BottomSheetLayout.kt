/*
 * A Compose host view that renders whatever composable lambda it holds inside a top-aligned Column
 * connected to the surrounding View system for nested scrolling. The content lives in Compose
 * state, so replacing it recomposes the view. setParentAndContent links the parent composition,
 * stores the content and then builds the composition explicitly.
 */
package bottomsheet

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

internal class BottomSheetLayout(composeView: View) : AbstractComposeView(composeView.context) {

    /**
     * Read by shouldCreateCompositionOnAttachedToWindow; while it is false, attaching to a window
     * does not build the composition, so the createComposition call in setParentAndContent is what
     * starts it.
     */
    private var shouldCreateComposition: Boolean = false

    /**
     * Snapshot state, so assigning new content recomposes Content; it starts as the empty
     * ComposableSingletons.lambda2 so Content always has something to call.
     */
    private val contentState = mutableStateOf<@Composable () -> Unit>(ComposableSingletons.lambda2)

    private var content: @Composable () -> Unit
        get() = contentState.value
        set(value) {
            contentState.value = value
        }

    /**
     * The content of the bottom sheet.
     */
    @Composable
    override fun Content() {
        // rememberNestedScrollInteropConnection passes nested scroll events from the content to
        // the enclosing View hierarchy.
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * The parent context is set before createComposition so the new composition inherits the
     * caller's composition locals, and the content is stored first so the first composition
     * already shows it.
     */
    fun setParentAndContent(parent: CompositionContext, content: @Composable () -> Unit) {
        this.setParentCompositionContext(parent)
        this.content = content
        this.createComposition()
    }
}
