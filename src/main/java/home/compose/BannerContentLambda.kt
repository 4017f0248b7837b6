/*
 * Draws a static promotional banner: a full-width image cropped to a fixed 240 dp height, followed
 * by a padded column holding a centred title and subtitle read from string resources. The
 * composable takes no parameters and reads no state, so every call renders the same content, with
 * colours and type styles taken from the app theme at composition.
 */
package home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.evsazo.shop.app.design.R as DesignR
import app.theme.AppTheme
import app.theme.Palette as Colors
import com.evsazo.shop.app.ui.R

/**
 * Holds the banner composable in an object so it can be called without an instance;
 * HomeShopDeLookBannerSingletons wraps renderBanner in a lambda and hands that out.
 */
internal object BannerContentLambda {
    @Composable
    fun renderBanner() {
        Column {
            // Crop scales the drawable to fill the full width and 240 dp height and cuts off the
            // overflow, so the banner height stays fixed whatever the image's aspect ratio.
            Image(
                painter = painterResource(DesignR.drawable.home_shop_de_look_banner),
                contentDescription = null,
                modifier = Modifier.background(Colors.bannerBackground).fillMaxWidth().height(240.dp),
                contentScale = ContentScale.Crop
            )
            // Puts 4 dp between the title and subtitle, inside 12 dp of padding on every side.
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)) {
                // Both texts stop at two lines and end in an ellipsis, so a long translated string
                // cannot grow the text block beyond four lines.
                Text(
                    text = stringResource(R.string.home_shop_de_look_banner_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.heading.copy(color = AppTheme.colors.textPrimary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The subtitle starts from the body style but overrides size, weight and line
                // height, giving 12 sp text on 16 sp lines in the secondary colour.
                Text(
                    text = stringResource(R.string.home_shop_de_look_banner_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.sp
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
