/*
 * Builds a Balloon tooltip from a fixed set of style settings plus the layout given by the
 * subclass, taking colors and padding from the given context.
 */
package tooltip

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.res.ThemeAttrs.tooltipBackground
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import theme.ThemeUtils
import tooltipstyle.TooltipColors.ARROW_COLOR
import tooltipstyle.TooltipResources.ARROW_STYLE
import tooltipstyle.TooltipResources.CORNER_RADIUS
import tooltipstyle.TooltipResources.PADDING

/**
 * Subclasses choose only the layout; every tooltip otherwise shares this style, placed above and
 * aligned to its anchor.
 */
abstract class TooltipBalloonFactory(private val layout: Int) : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        val balloonBuilder = Balloon.Builder(context)
        balloonBuilder.setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        balloonBuilder.setArrowOrientation(ArrowOrientation.TOP)
        balloonBuilder.setArrowSize(ARROW_STYLE)
        // The background color comes from a theme attribute of the context, while the arrow color
        // below comes from a fixed color resource, so the two are resolved differently.
        balloonBuilder.setBackgroundColor(
            ThemeUtils.getThemeColor(
                context, tooltipBackground,
                "Cannot find tooltip background color"
            )
        )
        // One padding value from resources is used for both left and right; top and bottom padding
        // are not set here.
        context.resources.getDimensionPixelSize(PADDING).let {
            balloonBuilder.setPaddingLeft(it)
            balloonBuilder.setPaddingRight(it)
        }
        balloonBuilder.setCornerRadius(CORNER_RADIUS)
        balloonBuilder.setDismissWhenTouchOutside(true)
        balloonBuilder.setArrowColor(ContextCompat.getColor(context, ARROW_COLOR))
        balloonBuilder.setLayout(layout)
        // The lifecycle owner may be null and is passed to the builder as given.
        balloonBuilder.setLifecycleOwner(lifecycleOwner)
        return balloonBuilder.build()
    }
}
