package tooltip

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.common.state.NoTransition
import app.res.ThemeAttrs.tooltipBackground
import balloon.Placement
import balloon.ProductPageController
import balloon.ScreenContent
import theme.ThemeUtils
import tooltipstyle.TooltipColors.ARROW_COLOR
import tooltipstyle.TooltipResources.ARROW_STYLE
import tooltipstyle.TooltipResources.CORNER_RADIUS
import tooltipstyle.TooltipResources.PADDING

/**
 * Subclasses choose only the offset; every tooltip otherwise shares this style, placed above and
 * aligned to its anchor.
 */
abstract class TooltipBalloonFactory(private val offset: Int) : ProductPageController.ProductCardControllerContract() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): ProductPageController {
        val balloonBuilder = ProductPageController.BasicFilter(context)
        balloonBuilder.setAlignment(ScreenContent.ALIGN_ANCHOR)
        balloonBuilder.setPlacement(Placement.TOP)
        balloonBuilder.setArrowStyle(ARROW_STYLE)
        balloonBuilder.setBackgroundColor(
            ThemeUtils.getThemeColor(
                context, tooltipBackground,
                "Cannot find tooltip background color"
            )
        )
        // The same pixel padding goes on left and right; top and bottom padding are not set here.
        context.resources.getDimensionPixelSize(PADDING).let {
            balloonBuilder.setPaddingLeft(it)
            balloonBuilder.setPaddingRight(it)
        }
        balloonBuilder.setCornerRadius(CORNER_RADIUS)
        // Any touch dismisses the tooltip.
        balloonBuilder.setDismissOnTouch(true)
        balloonBuilder.setArrowColor(ContextCompat.getColor(context, ARROW_COLOR))
        balloonBuilder.setTransition(NoTransition)
        balloonBuilder.setOffset(offset)
        // lifecycleOwner may be null and is passed through as given.
        balloonBuilder.setLifecycleOwner(lifecycleOwner)
        return balloonBuilder.build()
    }
}
