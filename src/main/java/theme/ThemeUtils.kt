package theme

import android.content.Context
import android.util.TypedValue

/** Reads values of the context's theme. */
object ThemeUtils {

    /** The colour the theme gives [attr]; [errorMessage] tells which when the theme lacks it. */
    fun getThemeColor(context: Context, attr: Int, errorMessage: String): Int {
        val value = TypedValue()
        check(context.theme.resolveAttribute(attr, value, true)) { errorMessage }
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
