// Stand-in for androidx.core.net.toUri (androidx.core:core-ktx, an AAR).
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
