// Stand-in for dagger.hilt.android.flags.FragmentGetContextFix (com.google.dagger:hilt-android, an AAR):
// the app sets no flag to turn the fix off, so a removed fragment's getContext() gives null.
package dagger.hilt.android.flags

import android.content.Context

object FragmentGetContextFix {
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context?): Boolean = false
}
