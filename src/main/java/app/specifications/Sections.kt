/*
 * Builds sections of a lazy list from a reusable one-line title, a documents section and a
 * specifications section. Each section extension first adds its header, pinned as a sticky header
 * when sticky is true or added as a plain item otherwise. It then adds one item per entry, in list
 * order and without keys, so items are identified by position. Specification rows alternate their
 * background by index to form zebra stripes.
 */
package app.specifications

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.analytics.SpecificationClickAction
import app.spec.Specification
import app.theme.AppTheme
import product.specification.Document
import strings.R

// Header item of the specification sections list
internal val sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
  SectionTitle(title = stringResource(id = R.string.specifications_title))
}

/**
 * The full-width box uses the theme background, so a pinned header covers rows scrolling beneath
 * it; the plus on the two styles merges them, and values set in headlineSmall override those from
 * headlineLargeEmphasized.
 */
@Composable
fun SectionTitle(title: String, padding: PaddingValues = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)) {
    Box(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background)) {
        Text(
            text = title,
            modifier = Modifier.padding(padding),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = with(AppTheme.typography) { headlineLargeEmphasized + headlineSmall }
        )
    }
}
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.documentsSection(documents: List<Document>, onAction: (SpecificationClickAction) -> Unit, sticky: Boolean) {
    val header: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(title = localized.document())
    }
    // stickyHeader is why this function needs the experimental opt-in; the header stays at the top
    // while this section's items scroll under it.
    if (sticky) {
        stickyHeader { header() }
    } else {
        item(content = header)
    }

    for (document in documents) {
        item {
            DocumentItem(document = document, onAction = onAction)
        }
    }
}

@Composable
fun getZebraStripeColor(zebra: Boolean) = if (zebra) AppTheme.colors.backgroundAlternate else Color.Transparent
/**
 * Index 0 counts as even, so rows 0, 2 and 4 get the alternate background and rows 1 and 3 stay
 * transparent.
 */
fun isEven(index: Int) = index % 2 == 0

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.specificationsSection(specificationsSectionState: SpecificationsSectionState, sticky: Boolean) {
    val header: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(title = specificationsSectionState.title)
    }
    if (sticky) {
        stickyHeader { header() }
    } else {
        item(content = header)
    }

    // The stripe depends on the position within this section only, so every section starts with a
    // striped row.
    specificationsSectionState.specifications.forEachIndexed { index, specification ->
        item {
            Specification(specification = specification, color = getZebraStripeColor(zebra = isEven(index)))
        }
    }
}
