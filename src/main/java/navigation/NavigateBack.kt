package navigation

import androidx.fragment.app.Fragment

/**
 * Goes back as the back button would: the activity's back dispatcher pops the fragment's back
 * stack entry or leaves the screen.
 */
fun Fragment.navigateBack() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}
