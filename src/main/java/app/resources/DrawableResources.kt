package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** The app's drawables, read through the given (themed) context. */
object DrawableResources {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = context.getDrawable(res)
}
