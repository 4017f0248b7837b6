package app.input

import androidx.compose.ui.platform.k4_2

/**
 * Runs the IME action of a text field: the matching callback of [keyboardActions] if one is set,
 * otherwise [performDefaultImeAction].
 */
class KeyboardActionHandler(
    private val softwareKeyboardController: k4_2?
) : KeyboardActionScope {
    /**
     * Actions a() and e() never have a callback and go to performDefaultImeAction. Any value
     * outside the eight listed throws IllegalStateException.
     */
    fun runImeAction(imeAction: Int) {
        val imeActions = s2.x_2.b
        val handler = when {
            s2.x_2.l(imeAction, imeActions.b()) -> keyboardActions.onDone
            s2.x_2.l(imeAction, imeActions.c()) -> keyboardActions.onGo
            s2.x_2.l(imeAction, imeActions.d()) -> keyboardActions.onNext
            s2.x_2.l(imeAction, imeActions.f()) -> keyboardActions.onPrevious
            s2.x_2.l(imeAction, imeActions.g()) -> keyboardActions.onSearch
            s2.x_2.l(imeAction, imeActions.h()) -> keyboardActions.onSend
            s2.x_2.l(imeAction, imeActions.a()) -> null
            s2.x_2.l(imeAction, imeActions.e()) -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }
        // A set callback replaces the default entirely; it gets this handler, so it can still call
        // performDefaultImeAction itself.
        if (handler != null) {
            handler(this)
        } else {
            // default action
            performDefaultImeAction(imeAction)
        }
    }

    /**
     * Only d() and f() move focus, and b() uses the keyboard controller, skipped when it is null;
     * every other action does nothing.
     */
    override fun performDefaultImeAction(imeAction: Int) {
        val imeActions = s2.x_2.b
        when {
            s2.x_2.l(imeAction, imeActions.d()) -> {
                focusManager.f(androidx.compose.ui.focus.d_2.b.e())
            }

            s2.x_2.l(imeAction, imeActions.f()) -> {
                focusManager.f(androidx.compose.ui.focus.d_2.b.f())
            }

            s2.x_2.l(imeAction, imeActions.b()) -> {
                softwareKeyboardController?.b()
            }

            s2.x_2.l(imeAction, imeActions.c()) -> Unit
            s2.x_2.l(imeAction, imeActions.g()) -> Unit
            s2.x_2.l(imeAction, imeActions.h()) -> Unit
            s2.x_2.l(imeAction, imeActions.a()) -> Unit
            s2.x_2.l(imeAction, imeActions.e()) -> Unit
        }
    }

    /**
     * Both must be assigned before use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardActions: KeyboardActions

    lateinit var focusManager: p1.e_2
}
