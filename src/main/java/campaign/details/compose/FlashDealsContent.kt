/*
 * Renders a flash-deals campaign section: a hero image, then a header with a live countdown, a
 * list of deal cards and an optional subtitle. FlashDealsContent resolves the hero colours and
 * picks the image by form factor, then passes a single end time down to FlashDealHeader, which
 * hosts CountDownTimer. The timer recomputes the remaining time every second and calls
 * onCampaignRefresh once it reads zero whole seconds. FlashDeals lays the cards out for tablet or
 * phone, and each FlashDealCard sends its click to one of two callbacks depending on the deal
 * kind.
 */
package campaign.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.FlashDealBadge
import app.theme.Palette as AppColors
import app.model.BadgeType
import app.price.PriceSize
import app.price.ProductListPrice
import app.price.ProductPrice
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import app.tooling.durationUntilAmsterdam
import app.tooling.formatDuration
import app.tooling.parseColorOrNull as getColorOrNull
import app.tooling.alphaIf as invisibleIf
import app.ui.animation.fadeIfTracked
import campaign.FlashDealData
import campaign.FlashDealsHeroBannerData
import coil.compose.AsyncImage
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.campaign.R as CampaignR
import app.design.R as DesignR

/**
 * Shows the time left until countDownTimer as centered bold text and asks the caller to refresh
 * the campaign when it runs out.
 */
@Composable
fun CountDownTimer(
    countDownTimer: LocalDateTime,
    textColor: Color,
    onCampaignRefresh: () -> Unit
) {
    // Seeding with the real remaining time means the first frame already shows the countdown. Keyed
    // on countDownTimer, so a new deadline restarts the producer.
    val timeLeft = produceState(initialValue = durationUntilAmsterdam(countDownTimer), key1 = countDownTimer) {
        // Ticks once per second in its own scope; cancelled when the state leaves composition
        val job = MainScope().launch {
            // Loops until the job is cancelled; delay is a suspension point, so cancellation takes
            // effect there.
            while (true) {
                delay(1000)
                // Each tick recomputes from the deadline instead of subtracting a second, so a
                // late tick cannot make the shown time drift.
                value = durationUntilAmsterdam(countDownTimer)
            }
        }

        // The loop runs in its own MainScope, not in the producer's scope, so this explicit cancel
        // is what stops it when the key changes or the state leaves composition.
        awaitDispose {
            job.cancel()
        }
    }

    Text(
        text = timeLeft.value.formatDuration(),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = textColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.display
        )
    )

    // The check runs during composition, so onCampaignRefresh is called on every composition in
    // which the value is 0. With 0.7 s left the whole-second count is 0 and it fires; with 1.2 s
    // it is 1 and nothing happens.
    when (timeLeft.value.toSeconds()) {
        0L -> onCampaignRefresh()
    }
}

/**
 * Draws one deal as a row: a tinted 80 dp image, then a one-line subtitle, then either a sold-out
 * badge or the price and list price.
 */
@Composable
fun FlashDealCard(
    flashDeal: FlashDealData,
    flashDealCornerShape: RoundedCornerShape,
    onClick: (url: String) -> Unit,
    onPromoCardClick: (id: String, name: String) -> Unit,
    modifier: Modifier = Modifier
) {

    // Clip comes before clickable and background, so the ripple and the card colour both follow
    // the rounded shape.
    Row(
        modifier = modifier
            .clip(flashDealCornerShape)
            .clickable {
                // Single-product deals report the product id and title (empty if the title is
                // null). Other deals open their link URL, and a deal with no link does nothing
                // when tapped.
                if (flashDeal.isSingleProductDeal) {
                    onPromoCardClick(flashDeal.product.id, flashDeal.product.title.orEmpty())
                } else {
                    flashDeal.link?.let { onClick(it.url) }
                }
            }
            .background(AppColors.cardBackground)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder drawable is used only in inspection mode (previews); at runtime the
        // image has no placeholder.
        AsyncImage(
            model = flashDeal.imageLink.url,
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(80.dp),
            placeholder = if (LocalInspectionMode.current) {
                painterResource(DesignR.drawable.placeholder_product)
            } else {
                null
            },
            // Blends the product image into the card background
            colorFilter = ColorFilter.tint(AppColors.cardBackground, BlendMode.Multiply)
        )

        Column(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),) {
            // When there is no subtitle, the Text is skipped but the spacer below still adds 4 dp.
            flashDeal.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.heading.copy(color = AppColors.textPrimary)
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            val soldOutText = flashDeal.product.soldOutText
            // The sold-out text replaces the whole price block, so sold-out cards show no price or
            // list price.
            if (soldOutText != null) {
                FlashDealBadge(BadgeType.SALE_SOLD_OUT, soldOutText)
            } else {
                val price = flashDeal.product.pricing.price
                // The price is still composed when its value is null; invisibleIf hides it instead
                // of removing it.
                ProductPrice(
                    price,
                    Modifier.invisibleIf(price.value == null),
                    size = PriceSize.small
                )
                Spacer(modifier = Modifier.height(4.dp))
                val listPrice = flashDeal.product.pricing.listPrice
                ProductListPrice(
                    listPrice,
                    // clicks on the list price are ignored
                    {},
                    Modifier
                        .fillMaxWidth()
                        .invisibleIf(listPrice.value == null),
                    textStyle = AppTheme.typography.body.copy(
                        color = AppColors.textSecondary,
                        lineHeight = 14.sp
                    )
                )
            }
        }

    }

}

/**
 * Puts the flash icon and title on the left, with the countdown in the same row.
 */
@Composable
fun FlashDealHeader(
    timerTextColor: Color,
    localDateTime: LocalDateTime,
    onCampaignRefresh: () -> Unit
) {
    Row(modifier = Modifier.padding(horizontal = FlashDealsDefaults.contentPadding)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Icon(
                painter = painterResource(DesignR.drawable.ic_flash),
                contentDescription = null,
                tint = timerTextColor
            )
            Text(
                text = stringResource(CampaignR.string.flash_deals_title),
                style = AppTheme.typography.label.copy(color = timerTextColor)
            )
        }
        // In a Row, fillMaxWidth gives the timer the width left after the title, so its centered
        // text is centered in that remaining space.
        CountDownTimer(
            countDownTimer = localDateTime,
            textColor = timerTextColor,
            onCampaignRefresh = onCampaignRefresh

        )
    }
}

/**
 * On tablets, every deal sits in one row, with equal weights and 8 dp corners. Otherwise the deals
 * are stacked with 1 dp gaps, and each card's corner shape depends on its position.
 */
@Composable
fun FlashDeals(
    flashDeals: List<FlashDealData>,
    onClick: (url: String) -> Unit,
    onPromoCardClick: (id: String, name: String) -> Unit
) {
    when {
        FlashDealsDefaults.isTablet -> {
            Row(
                modifier = Modifier.padding(FlashDealsDefaults.sectionSpacing),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                flashDeals.forEach { flashDeal ->
                    FlashDealCard(
                        flashDeal = flashDeal,
                        flashDealCornerShape = RoundedCornerShape(8.dp),
                        onClick = onClick,
                        onPromoCardClick = onPromoCardClick,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }

        else -> {
            Column(
                modifier = Modifier.padding(FlashDealsDefaults.sectionSpacing),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // The index and the list size are passed to imageShape, so a card's shape can
                // change when the number of deals changes.
                flashDeals.forEachIndexed { index, flashDeal ->
                    FlashDealCard(
                        flashDeal = flashDeal,
                        flashDealCornerShape = FlashDealsDefaults.imageShape(
                            index,
                            flashDeals.size
                        ),
                        onClick = onClick,
                        onPromoCardClick = onPromoCardClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Top-level flash-deals section: builds its colours and hero image from flashDealHero and shows
 * the timed part only when an end time exists.
 */
@Composable
fun FlashDealsContent(
    flashDealHero: FlashDealsHeroBannerData,
    flashDeals: List<FlashDealData>,
    onClick: (url: String) -> Unit,
    onPromoCardClick: (id: String, name: String) -> Unit,
    onCampaignRefresh: () -> Unit
) {
    // A missing or unparseable text colour falls back to the app's default text colour, and the
    // two background colours fall back to Color.Unspecified.
    val textColor = flashDealHero.textColor.getColorOrNull() ?: AppColors.defaultText
    val backgroundColor = flashDealHero.backgroundColor.getColorOrNull() ?: Color.Unspecified
    val imageBackgroundColor = flashDealHero.flashDealsBackgroundColor.getColorOrNull() ?: Color.Unspecified
    // Tablets use the full hero image URL, and phones use the mobile one.
    val imageUrl = if (FlashDealsDefaults.isTablet) {
        flashDealHero.imageUrl
    } else {
        flashDealHero.mobileImageUrl
    }

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fadeIfTracked(flashDealHero.m2Id)
    ) {
        // FillWidth scales the hero image to the column width, and applyImageSize from
        // FlashDealsDefaults sets its size.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = with(FlashDealsDefaults) { Modifier.background(imageBackgroundColor).applyImageSize() },
            placeholder = if (LocalInspectionMode.current) {
                painterResource(DesignR.drawable.placeholder_product)
            } else {
                null
            },
            contentScale = ContentScale.FillWidth
        )
        // With no end time, only the hero image is shown. The header, cards, subtitle and both 16
        // dp spacers are all skipped.
        flashDealHero.localDateTime?.let { endLocalDateTime ->
            Spacer(modifier = Modifier.height(16.dp))
            FlashDealHeader(
                timerTextColor = textColor,
                localDateTime = endLocalDateTime,
                onCampaignRefresh = onCampaignRefresh
            )
            // An empty deal list drops the card block but keeps the header and countdown.
            if (flashDeals.isNotEmpty()) {
                FlashDeals(
                    flashDeals = flashDeals,
                    onClick = onClick,
                    onPromoCardClick = onPromoCardClick
                )
            }
            flashDealHero.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(horizontal = FlashDealsDefaults.contentPadding)
                        .align(if (flashDeals.isEmpty()) Alignment.Start else Alignment.CenterHorizontally),
                    style = AppTheme.typography.body.copy(color = textColor)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
