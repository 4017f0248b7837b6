/*
 * Sends a text field's IME action code to a user callback or, failing that, to built-in handling.
 * runImeAction picks the callback in keyboardActions for the code and passes it this handler, so
 * the callback can still call performDefaultImeAction itself. When no callback is found, the code
 * goes straight to performDefaultImeAction. The caller must assign both lateinit properties before
 * dispatching.
 */
package app.input

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Runs the IME action of a text field: the matching callback of [keyboardActions] if one is set,
 * otherwise [performDefaultImeAction].
 */
class KeyboardActionHandler(
    private val softwareKeyboardController: SoftwareKeyboardController?
) : KeyboardActionScope {
    fun runImeAction(imeAction: Int) {
        val imeActions = androidx.compose.ui.text.input.ImeAction.b
        // Each branch tests the code with ImeAction.l against one constant of ImeAction.b. The
        // first six branches yield their paired callback, which may itself be null, two branches
        // yield null outright, and any other code throws IllegalStateException.
        val handler = when {
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.b()) -> keyboardActions.onDone
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.c()) -> keyboardActions.onGo
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.d()) -> keyboardActions.onNext
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.f()) -> keyboardActions.onPrevious
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.g()) -> keyboardActions.onSearch
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.h()) -> keyboardActions.onSend
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.a()) -> null
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.e()) -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }
        if (handler != null) {
            handler(this)
        } else {
            // default action
            performDefaultImeAction(imeAction)
        }
    }

    /**
     * This when has no else, so a code matching none of the eight constants does nothing here,
     * whereas runImeAction throws for it.
     */
    override fun performDefaultImeAction(imeAction: Int) {
        val imeActions = androidx.compose.ui.text.input.ImeAction.b
        when {
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.d()) -> {
                focusManager.f(androidx.compose.ui.focus.FocusDirection.b.e())
            }

            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.f()) -> {
                focusManager.f(androidx.compose.ui.focus.FocusDirection.b.f())
            }

            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.b()) -> {
                // The safe call skips this step when the handler was built without a controller.
                softwareKeyboardController?.b()
            }

            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.c()) -> Unit
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.g()) -> Unit
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.h()) -> Unit
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.a()) -> Unit
            androidx.compose.ui.text.input.ImeAction.l(imeAction, imeActions.e()) -> Unit
        }
    }

    /**
     * It is read only in the first six branches of runImeAction, so it must be set before such a
     * code arrives or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardActions: KeyboardActions

    lateinit var focusManager: androidx.compose.ui.focus.FocusManager
}
