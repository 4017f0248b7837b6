package search.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.icons2.BarcodeIcon
import app.icons2.ChevronLeftIcons
import app.icons2.CrossIcons
import app.theme.AppTheme
import coil.compose.AsyncImage
import resources.IconResources
import strings.R as StringsR

/**
 * A suggestion row: the leading icon, the text (taking the space left) and the trailing icon; a tap
 * on the row runs [onClick].
 */
@Composable
internal fun SearchSuggestionItemWithIcons(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon()
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body,
        )
        trailingIcon()
    }
}

/**
 * A product suggestion: the product's image (a placeholder for explicit content) and its name.
 */
@Composable
internal fun SearchSuggestionItem(
    text: String,
    imageUrl: String?,
    explicitContent: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(40.dp)) {
            if (explicitContent || imageUrl == null) {
                Image(painter = painterResource(IconResources.imageFallback), contentDescription = null)
            } else {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            style = AppTheme.typography.body,
        )
    }
}

/** The icon before a history entry. */
@Composable
internal fun SearchIcon() {
    Icon(
        painter = painterResource(IconResources.suggestionIcon),
        contentDescription = null,
        modifier = Modifier.padding(start = 14.dp, end = 18.dp),
        tint = AppTheme.colors.iconTint,
    )
}

/** The delete button's icon of a history entry. */
@Composable
internal fun DeleteSearchIcon() {
    Icon(
        imageVector = CrossIcons.getIcon(),
        contentDescription = null,
        tint = AppTheme.colors.iconTint,
    )
}

/** The header above the root categories. */
@Composable
internal fun CategoryHeader() {
    Text(
        text = stringResource(StringsR.string.initial_suggestions_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        style = AppTheme.typography.headerStyle,
    )
}

/** The search bar's leading icon: back while the query is blank, else clear. */
@Composable
internal fun ScreenContent() {
    Icon(imageVector = ChevronLeftIcons.getIcon(), contentDescription = null, tint = AppTheme.colors.iconTint)
}

/** The search bar's barcode button icon, shown while the query is blank. */
@Composable
internal fun DismissContent() {
    Icon(
        imageVector = BarcodeIcon.getIcon(),
        contentDescription = null,
        tint = AppTheme.colors.iconTint,
    )
}

/** The search bar's clear button icon, shown while there is a query. */
@Composable
internal fun ClearContent() {
    Icon(imageVector = CrossIcons.getIcon(), contentDescription = null, tint = AppTheme.colors.iconTint)
}
