package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Drawables read in the given context, so themed attributes resolve against its theme.
 */
object DrawableResources {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = context.getDrawable(res)
}
