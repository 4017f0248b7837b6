/*
 * Renders a product carousel as a column with an optional title row, an optional one-line subtitle
 * and a horizontally scrolling BolCarousel that shows one Item per entry in data.items.
 * ProductCarousel reads everything from ProductCarouselData. ProductCarouselTitle draws a row only
 * when a title or an action is present, and ProductCarouselBolButton draws that action as a bold
 * text button. The same contentPadding is used by the title row, the subtitle and the carousel,
 * with start and end resolved for the current layout direction, so right-to-left layouts mirror
 * them. Test tags mark the column, the title, the action and each item.
 */
package productcarousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.productcard.Item
import app.compose.productcard.ProductCardSemantics
import app.theme.AppTheme
import app.ui.components.AppButtonDefaults
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.carousel2.BolCarousel

@Composable
public fun ProductCarousel(
    data: ProductCarouselData,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ProductCarouselDefaults.contentPadding,
    spacing: Dp = ProductCarouselDefaults.itemSpacing,
    carouselState: LazyListState = rememberLazyListState(),
) {
    // The effect is keyed on the position, so it scrolls only when scrollToPosition changes to a
    // new value and not on every recomposition. Because of that, a user's later scrolling is not
    // undone. When the value is null, no effect is launched.
    data.scrollToPosition?.let { pos ->
        LaunchedEffect(pos) { carouselState.scrollToItem(pos) }
    }

    // The caller's modifier is chained after fillMaxWidth and the test tag, so those two always
    // take effect.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { testTag = "ProductCarousel" }
            .then(modifier)
    ) {
        ProductCarouselTitle(
            title = data.title,
            action = data.action,
            textStyle = AppTheme.typography.title,
            contentPadding = contentPadding,
        )
        // No gap above a subtitle; a wider one when the title row has no action button.
        Spacer(
            Modifier.height(
                if (data.subtitle != null) 0.dp else if (data.action == null) 12.dp else 8.dp
            )
        )
        val direction = LocalLayoutDirection.current
        // The spacer above is 0.dp whenever a subtitle exists, so this Text's 10.dp bottom padding
        // is the only gap between the subtitle and the carousel.
        data.subtitle?.let {
            Text(
                modifier =
                    Modifier.wrapContentWidth().padding(
                        start = contentPadding.calculateStartPadding(direction),
                        top = 0.dp,
                        end = contentPadding.calculateEndPadding(direction),
                        bottom = 10.dp,
                    ),
                text = it,
                fontSize = 10.sp,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }
        // This carouselState is the same one the LaunchedEffect above scrolls, so scrollToPosition
        // moves this list.
        BolCarousel(
            reverseLayout = false,
            state = carouselState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Items are built by index, so each slot reads data.items[it]. For example, a list of
            // 5 items gives indices 0 to 4.
            items(data.items.size) {
                Item(
                    data.items[it],
                    Modifier.semantics(mergeDescendants = false) {
                        testTag = "ProductCarouselItem"
                        // The index is stored in the item's semantics so that tests can find a
                        // card by its position in the carousel.
                        this[ProductCardSemantics.itemIndex] = it
                    },
                )
            }
        }
    }
}

@Composable
private fun ProductCarouselTitle(
    title: String?,
    action: ProductCarouselAction?,
    textStyle: TextStyle,
    contentPadding: PaddingValues = ProductCarouselDefaults.contentPadding,
) {
    // When both title and action are null, nothing is emitted here. The caller's spacer is then
    // 12.dp if there is also no subtitle.
    if (title != null || action != null) {
        val direction = LocalLayoutDirection.current

        Row(
            modifier =
                Modifier.padding(
                    start = contentPadding.calculateStartPadding(direction),
                    top = 0.dp,
                    end = contentPadding.calculateEndPadding(direction),
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the button does not use, which keeps the
            // action at the end of the row. A long title is cut to one line.
            title?.let {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) { testTag = "ProductCarousel-title" },
                    text = it,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            action?.let {
                ProductCarouselBolButton(it)
            }
        }
    }
}

@Composable
private fun ProductCarouselBolButton(it: ProductCarouselAction) {
    // The button uses 4.dp horizontal padding and no vertical padding so it stays compact inside
    // the title row. Its text is the default button text style copied with bold weight.
    AppTextButton(
        text = it.label,
        onClick = it.onClick,
        modifier = Modifier.semantics(mergeDescendants = false) { testTag = "ProductCarousel-actionLabel" },
        style = ButtonStyle2.textButtonStyle(
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
            textStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0).copy(fontWeight = FontWeight.Bold),
        ),
    )
}
