// Stand-in for androidx.core.content.res.ResourcesCompat (androidx.core:core, an AAR).
package androidx.core.content.res

import android.content.Context
import android.graphics.Typeface

object ResourcesCompat {
    @JvmStatic
    fun getFont(context: Context, id: Int): Typeface? = context.resources.getFont(id)
}
