// Stand-in for androidx.compose.foundation.systemGestureExclusion (foundation-android, an AAR): on
// Compose desktop there are no system back gestures to keep off the element, so nothing is excluded.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

fun Modifier.systemGestureExclusion(): Modifier = this
