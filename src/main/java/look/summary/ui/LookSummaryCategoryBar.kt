/*
 * Shows a translucent pill-shaped bar with the selected look category and its subcategories, and
 * turns taps into CategoryAction events for the caller. showCategoryBar reads the host state to
 * decide visibility, fades the bar in and out, and forces white content color. CategoryBar lays
 * out an optional close button, the selected category, and a scrolling row of subcategories, each
 * drawn by CategoryItem. A tap on a subcategory sends CategorySelected with its id, and the close
 * button sends CategoryUp.
 */
package look.summary.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons2.CrossIcons
import app.look.LookCategoryData
import com.evsazo.shop.shopdelook.summary.ui.CategoryAction
import app.theme.Palette as Colors
import resources.StringRes
import app.theme.AppTheme
import theme.ContentColorProvider

@Composable
fun showCategoryBar(
    selectedCategory: LookCategoryData,
    onCategoryChange: (CategoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val hostState = LocalHostState.current
    // A null host state counts as hidden, because null compared with true is false; the bar
    // appears only when a host exists and reports it visible.
    val isVisible = hostState?.isCategoryBarVisible() == true
    val enterAnimation = fadeIn()
    val exitAnimation = fadeOut()

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier.padding(ScreenContent.barPadding),
        enter = enterAnimation,
        exit = exitAnimation,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(ScreenContent.barHeight),
            shape = RoundedCornerShape(100),
            color = Colors.black.copy(alpha = 0.4f),
        ) {
            // White content keeps the icon and text readable on the 40 percent black background.
            ContentColorProvider(Color.White) {
                CategoryBar(
                    selectedCategory = selectedCategory,
                    isDefaultSelected = selectedCategory.isShopDeLook(),
                    onSelectDefault = { onCategoryChange(CategoryAction.CategoryUp) },
                    onSelectCategory = { categoryId ->
                        onCategoryChange(CategoryAction.CategorySelected(categoryId))
                    },
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun CategoryBar(
    selectedCategory: LookCategoryData,
    isDefaultSelected: Boolean,
    onSelectDefault: () -> Unit,
    onSelectCategory: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close button is the only way back up; it has no content description.
        if (!isDefaultSelected) {
            IconButton(onClick = onSelectDefault) {
                Icon(
                    imageVector = CrossIcons.getIcon(),
                    contentDescription = null,
                )
            }
        }

        // The current category is always drawn first, with a white outline and medium weight. It
        // gets no onClick, so it is disabled. A null name falls back to the unnamed-category
        // string.
        CategoryItem(
            modifier = Modifier.fillMaxHeight(),
            text = selectedCategory.name ?: stringResource(StringRes.unnamedCategory),
            isSelected = true,
        )

        // weight(1f) gives this row whatever width the close button and current item leave.
        // horizontalScroll lets extra subcategories overflow, and the state remembered above keeps
        // the scroll position across recompositions.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each subcategory becomes a tappable pill that reports its own id; an empty list
            // leaves the row blank.
            for (subCategory in selectedCategory.subCategories) {
                CategoryItem(
                    modifier = Modifier.fillMaxHeight(),
                    text = subCategory.name ?: stringResource(StringRes.unnamedCategory),
                    isSelected = false,
                    onClick = { onSelectCategory(subCategory.id) },
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CategoryItem(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) Color.White else Color.Transparent,
        ),
        shape = RoundedCornerShape(100),
        color = Color.Transparent,
        // Items without a click action are shown but disabled
        onClick = onClick ?: {},
        enabled = onClick != null,
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = AppTheme.typography.body1.copy(
                    color = Color.White,
                    fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                ),
            )
        }
    }
}
