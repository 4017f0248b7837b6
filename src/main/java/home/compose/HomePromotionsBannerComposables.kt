/*
 * Holds two ready-made composable lambdas for the home promotions banner. The first draws a
 * cropped 240dp image above a centred title and description, both read from string resources and
 * themed through AppTheme. The second calls HomePromotionsBanner with a fixed component and a
 * handler that drops every action. Each nested object builds its lambda through operator invoke,
 * and the internal properties at the bottom call each one once.
 */
package home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsazo.shop.home.ui.HomeAction2
import app.home2.HomeIcons
import app.deals.HomePromotionsBannerComponent
import app.theme.Palette as Colors
import resources.StringRes
import app.theme.AppTheme

internal object HomePromotionsBannerComposables {

    private object NoOpBannerActionLambda {
        /**
         * The body is empty, so any HomeAction2 sent here, such as a banner click, has no effect.
         */
        fun onAction(action: HomeAction2) { /* no-op */
        }
    }

    private object HomePromotionsBannerLambda1 {
        /**
         * Returns a new lambda on each call; the image and text are laid out top to bottom in one
         * centred Column.
         */
        operator fun invoke(): (@Composable () -> Unit) = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ContentScale.Crop fills the 240dp-tall, full-width box while keeping the aspect
                // ratio, cutting off the overflow. The black background shows wherever the painter
                // leaves gaps.
                Image(
                    painter = painterResource(HomeIcons.ICON_DEAL),
                    contentDescription = null,
                    modifier = Modifier
                        .background(Colors.black)
                        .fillMaxWidth()
                        .height(240.dp),
                    contentScale = ContentScale.Crop,
                )
                // The 12dp padding insets only the text block, so the image above stays edge to
                // edge.
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Long titles stop at two lines and end in an ellipsis instead of growing the
                    // banner.
                    Text(
                        text = stringResource(StringRes.PromotionsTitle),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.title.copy(
                            color = AppTheme.colors.primary,
                        ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // Uses the body style with 12sp text and 16sp line height, so two lines take
                    // 32sp. Longer text is cut with an ellipsis.
                    Text(
                        text = stringResource(StringRes.PromotionsDescription),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.body.copy(
                            color = AppTheme.colors.secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                        ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }

    /**
     * Shows the promotions banner with sample data and a no-op action handler.
     */
    private object HomePromotionsBannerLambda2 {
        /**
         * Both tracking ids are null and the promo code is the literal "code", so
         * HomePromotionsBannerComponent gets no real tracking data here.
         */
        operator fun invoke(): (@Composable () -> Unit) = {
            HomePromotionsBanner(
                data = HomePromotionsBannerComponent(
                    promoCode = "code",
                    m2Id = null,
                    m2HookId = null,
                ),
                onClick = NoOpBannerActionLambda::onAction,
            )
        }
    }

    /**
     * Calling the object runs its invoke once when this object is initialised, and the property
     * keeps the returned lambda.
     */
    internal val bannerLambda1 = HomePromotionsBannerLambda1()
    internal val bannerLambda2 = HomePromotionsBannerLambda2()
}
