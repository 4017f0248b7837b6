package cg

import androidx.fragment.app.Fragment

/** The fragment a back press belongs to. */
class BackPressOwner private constructor(val fragment: Fragment) {
    companion object {
        fun owner(fragment: Fragment) = BackPressOwner(fragment)
    }
}
