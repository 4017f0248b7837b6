package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Reads the app's drawables in the given context's theme.
 */
object DrawableResources {
    fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = context.getDrawable(res)
}
