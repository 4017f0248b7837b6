// Stand-in for isImeVisible (androidx.compose.foundation:foundation-layout-android, an AAR): whether
// the keyboard shows, read from the view's root window insets.
package androidx.compose.foundation.layout

import android.view.WindowInsets as AndroidWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView

val WindowInsets.Companion.isImeVisible: Boolean
    @Composable
    get() = LocalView.current.rootWindowInsets?.isVisible(AndroidWindowInsets.Type.ime()) == true
