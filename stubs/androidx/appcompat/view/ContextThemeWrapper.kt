// Stand-in for androidx.appcompat.view.ContextThemeWrapper (androidx.appcompat:appcompat, an AAR): a
// context with its own theme, as the platform's ContextThemeWrapper gives it.
package androidx.appcompat.view

import android.content.Context

open class ContextThemeWrapper(base: Context?, themeResId: Int) : android.view.ContextThemeWrapper(base, themeResId)
