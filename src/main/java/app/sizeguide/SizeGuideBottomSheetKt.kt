/*
 * Shows a size guide inside a bottom sheet with a header, built entirely from a
 * SizeGuideBottomSheetState. The sheet body is one vertically scrolling column: the table title,
 * the table markdown, then an optional image and optional markdown text. Each optional part is
 * drawn only when its field is non-null. The table sits in its own horizontal scroll, so it can be
 * wider than the sheet, while the outer modifier scrolls everything vertically. Dismissal is
 * passed straight to the sheet through onDismissRequest.
 */
package app.sizeguide

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.markdown.Markdown
import app.theme.AppTheme
import bottomsheet.BottomSheetStyle
import bottomsheet.BottomSheetWithHeader
import coil.compose.AsyncImage

@Composable
fun SizeGuideBottomSheet(
  state: SizeGuideBottomSheetState,
  onDismissRequest: () -> Unit,
) {
  // Only top padding is set here; each child adds its own horizontal spacing, which lets the
  // table's scroll area span the full sheet width.
  val bottomSheetStyle = BottomSheetStyle.default(
    contentPadding = PaddingValues(top = AppTheme.dimens.sheetTop)
  )
  // The 450 dp minimum keeps short guides from collapsing the sheet, and the vertical scroll
  // handles long ones.
  BottomSheetWithHeader(
    title = state.title,
    onDismissRequest = onDismissRequest,
    modifier = Modifier
      .heightIn(min = 450.dp)
      .verticalScroll(rememberScrollState()),
    sheetStyle = bottomSheetStyle
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.sectionSpacing),
      horizontalAlignment = Alignment.Start
    ) {

      Text(
        modifier = Modifier.padding(horizontal = BottomSheetStyle.getHorizontalSpacing()),
        text = state.table.title,
        style = AppTheme.typography.titleMedium,
      )

      TableBody(state.table)

      // A null image or text emits nothing, so spacedBy adds no gap for it.
      state.image?.let { image ->
        ImageBody(image)
      }

      state.text?.let {
        Markdown(
          modifier = Modifier
            .padding(horizontal = BottomSheetStyle.getHorizontalSpacing())
            .padding(top = 8.dp),
          text = it,
          textStyle = ScreenContent.textStyle()
        )
      }
    }
  }
}

@Composable
private fun ImageBody(image: SizeGuideBottomSheetState.ImageState) {
  Column(
    modifier = Modifier
      .padding(horizontal = BottomSheetStyle.getHorizontalSpacing())
      .padding(top = 24.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    image.title?.let {
      Text(
        modifier = Modifier.padding(bottom = 8.dp),
        text = it,
        style = AppTheme.typography.titleMedium
      )
    }

    // contentDescription reuses the title, so an untitled image gets a null description.
    AsyncImage(
      model = image.url,
      contentDescription = image.title,
      contentScale = ContentScale.Fit,
    )

  }
}

/**
 * Because padding and width come after horizontalScroll, they belong to the scrolled content, so
 * the table's fixed width can exceed the visible area.
 */
@Composable
private fun TableBody(table: SizeGuideBottomSheetState.TableState) {
  // Wide tables scroll sideways within a fixed width
  Box(
    modifier = Modifier
      .horizontalScroll(rememberScrollState())
      .padding(horizontal = BottomSheetStyle.getHorizontalSpacing())
      .width(ScreenContent.tableWidth()),
    propagateMinConstraints = false,
    contentAlignment = Alignment.TopStart,
  ) {
    Markdown(
      text = table.markdown,
      textStyle = ScreenContent.textStyle(),
      paragraphStyle = ScreenContent.tableStyle()
    )
  }
}
