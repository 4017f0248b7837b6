/*
 * Renders one review as a card in Compose. The card holds a header with the author name, a
 * translation badge, joined personal details, a star rating and the date. Below that come optional
 * pros and cons lists, then the title and text, an optional link to a related product, and footer
 * content supplied by the caller. ReviewItem passes pieces of the Review model to private
 * composables in a fixed top-to-bottom order inside one Column. The pros and cons layout switches
 * on the current screen width, and the accessibility labels for the name, date and each tag are
 * formatted from string resources through the local context.
 */
package app.reviews.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import components.ContentContainer
import app.tooling.clickableWithRipple
import app.tooling.scaledDp
import app.ui.components.PainterIcon2
import app.ui.components.ToComposable
import app.theme.Palette as Colors
import ratingbar.RatingBar
import app.review.model.InheritedProduct
import app.review.model.Review
import strings.R
import app.theme.AppTheme

/**
 * Displays a single user review.
 *
 * @param review The [app.review.model.Review] to display.
 * @param onProductClick A lambda to be invoked when the associated product is clicked.
 * @param onReviewClick A lambda to be invoked when the review itself is clicked.
 * @param footer Content placed at the bottom of the review.
 */
@Composable
fun ReviewItem(
    review: Review,
    onProductClick: () -> Unit,
    onReviewClick: () -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {}
) {
    // Padding is applied before the ripple click, so the outer margins sit outside the clickable
    // area. Nested clickables, such as the product row, handle their own taps.
    Column(
        modifier = Modifier
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .clickableWithRipple(onClick = onReviewClick),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ReviewItemHeader(review)

        // The tags section and its trailing spacer are emitted only when at least one list has
        // entries. When both lists are empty, no space is reserved.
        if (review.pros.isNotEmpty() || review.cons.isNotEmpty()) {
            val screenWidth = LocalConfiguration.current.screenWidthDp
            // Keyed on screenWidth, the derived flag is rebuilt only when the width changes. For
            // example, rotating from 600dp to 900dp wide flips it from false to true.
            val hasWideWidth by remember(screenWidth) {
                derivedStateOf { screenWidth >= 768 }
            }

            ReviewItemTags(review.pros, review.cons, isWideLayout = hasWideWidth)

            // The Column already puts 8dp between its children, so this spacer makes the gap
            // between the tags and the body 8 + 8 + 8 = 24dp.
            Spacer(Modifier.height(8.dp))
        }

        ReviewItemBody(review.title, review.text)


        // A null inheritedProduct skips the product row entirely, and no spacing is added for it.
        review.inheritedProduct?.let { inheritedProduct ->
            ReviewItemInheritedProduct(inheritedProduct, onProductClick)
        }

        // The footer runs in this Column's ColumnScope, so it can use weight or align, and it
        // follows the product row after the same 8dp spacing.
        footer()
    }
}


@Composable
private fun ReviewItemBody(title: String, text: String) {
    val innerPadding = 4

    ContentContainer {
        Column(verticalArrangement = Arrangement.Top) {
            Text(title, style = AppTheme.typography.titleMedium)
            Text(
                text,
                Modifier.padding(top = innerPadding.dp),
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
private fun ReviewItemHeader(review: Review) {
    // mergeDescendants lets accessibility services treat the name, details, rating and date as a
    // single node and read their descriptions together.
    Column(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        ReviewItemHeaderName(review.nickname, review.translationDisclaimer)
        ReviewItemHeaderInfo(review.ageRange, review.location, review.verifiedBuyLabel)
        ReviewItemHeaderRating(review.rating, review.submissionDate)
    }
}

@Composable
private fun ReviewItemHeaderInfo(
    ageRange: String?,
    location: String?,
    verifiedBuyLabel: String?,
) {
    // Nulls are dropped before joining with a middle dot. For example, ageRange "25-34", a null
    // location and verifiedBuyLabel "Verified" give "25-34 · Verified". The blank check hides the
    // Text only when all three are null or the one non-null value is blank.
    val additionalInfo = listOfNotNull(ageRange, location, verifiedBuyLabel).joinToString(
        separator = " \u00b7 "
    ).takeIf { it.isNotBlank() }

    additionalInfo?.let {
        Text(
            text = additionalInfo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun ReviewItemHeaderName(nickname: String?, translationDisclaimer: String?) {
    // The name's weight(1f) takes the free width, so the badge and disclaimer end up at the right
    // edge. Arrangement.End keeps them right-aligned when there is no name.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        nickname?.let { name ->
            val context = LocalContext.current
            Text(
                text = name,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .semantics {
                        contentDescription = context.getString(R.string.reviewsIsTranslated, name)
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.labelSmall.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The green badge icon and the disclaimer text are shown only when translationDisclaimer
        // is non-null.
        translationDisclaimer?.let { text ->
            PainterIcon2(painterResource(drawables.R.drawable.ic_review_badge)).ToComposable(
                Modifier.padding(end = 8.dp),
                Colors.green
            )
            Text(
                text,
                modifier = Modifier.padding(top = 4.dp),
                maxLines = 1,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun ReviewItemHeaderRating(rating: Int, submissionDate: String?) {
    val context = LocalContext.current

    Row(verticalAlignment = Alignment.Bottom) {
        // The Int rating is passed to RatingBar as a Float. requiredHeight fixes the bar at
        // scaledDp(24) whatever the parent's constraints are.
        RatingBar(rating.toFloat(), Modifier.requiredHeight(scaledDp(24)).padding(top = 4.dp))

        // When submissionDate is null, only the rating is shown. Otherwise the date is spoken
        // through the reviewsDate format.
        submissionDate?.let { date ->
            Text(
                text = date,
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .semantics {
                        contentDescription = context.getString(R.string.reviewsDate, date)
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
internal fun ReviewItemInheritedProduct(
    product: InheritedProduct,
    onClick: () -> Unit
) {
    val innerPadding = 4
    val outerPadding = 8
    val borderColor = Colors.black

    // Modifier order matters here: the border is drawn at the outer edge, the click covers the
    // whole bordered box, and the 8dp padding then insets the image and text from the border. The
    // corner radius reuses the 4dp inner value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(innerPadding.dp))
            .clickable(onClick = onClick)
            .padding(outerPadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One placeholder drawable covers both loading and failed loads. A null contentDescription
        // leaves the image out of the spoken content.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .background(Colors.lightGrey)
                .size(48.dp)
                .padding(innerPadding.dp),
            placeholder = painterResource(drawables.R.drawable.ic_image_placeholder),
            error = painterResource(drawables.R.drawable.ic_image_placeholder),
            contentScale = ContentScale.Fit
        )
        // The text is the label resource, a space, and then the product title in link colour with
        // an underline. The whole row is the tap target, not only the styled span.
        val productText = buildAnnotatedString {
            append(stringResource(R.string.reviewsInheritedProduct))
            append(" ")
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.link,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(product.title)
            }
        }
        Text(
            productText,
            modifier = Modifier.padding(start = outerPadding.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun ReviewItemTags(
    pros: List<String>,
    cons: List<String>,
    isWideLayout: Boolean
) {
    // The two columns sit side by side only when the screen is wide and both lists have entries. A
    // wide screen with only pros falls to the stacked branch, which shows just the non-empty list
    // at full width.
    if (isWideLayout && pros.isNotEmpty() && cons.isNotEmpty()) {
        // --- WIDE LAYOUT: Two columns side-by-side ---
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns get weight(1f), so they split the row evenly whatever their text
            // lengths are.
            ReviewItemTagsColumn(
                pros,
                ReviewTagDefaults.prosIcon,
                ReviewTagDefaults.prosTitle,
                Modifier.weight(1f)
            )
            ReviewItemTagsColumn(
                cons,
                ReviewTagDefaults.consIcon,
                ReviewTagDefaults.consTitle,
                Modifier.weight(1f)
            )
        }
    } else {
        // --- NARROW LAYOUT: Stacked vertically ---
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (pros.isNotEmpty()) {
                ReviewItemTagsColumn(pros, ReviewTagDefaults.prosIcon, ReviewTagDefaults.prosTitle)
            }
            if (cons.isNotEmpty()) {
                ReviewItemTagsColumn(cons, ReviewTagDefaults.consIcon, ReviewTagDefaults.consTitle)
            }
        }
    }
}

@Composable
private fun ReviewItemTagsColumn(
    tags: List<String>,
    icon: Int,
    title: String,
    modifier: Modifier = Modifier
) {
    // This single value sets both the top padding and the vertical gap between tags.
    var innerPadding = 8
    val context = LocalContext.current

    ContentContainer {
        Column(
            modifier = modifier.padding(top = innerPadding.dp),
            verticalArrangement = Arrangement.spacedBy(innerPadding.dp)
        ) {
            // The index is kept so that each tag can announce its position in the list.
            tags.forEachIndexed { index, tag ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(icon),
                        null,
                        Modifier.padding(end = 12.dp)
                    )
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp)
                            .semantics {
                                // The spoken label joins the section title, a position string and
                                // the tag text with commas. For the third of five tags,
                                // reviewsTagLabel is formatted with 3 and 5 and placed between the
                                // title and the tag.
                                contentDescription = title + ", " +
                                        context.getString(R.string.reviewsTagLabel, index + 1, tags.size) +
                                        ", " + tag
                            },
                        text = tag,
                        style = AppTheme.typography.labelLarge.copy(
                            color = AppTheme.colors.textSecondary
                        )
                    )
                }
            }
        }
    }
}
