/*
 * Lays out a screen whose top-bar titles collapse as the content scrolls. TopBarLayout owns a
 * single ScrollState and passes it to Body, which scrolls the caller's content. It also reads the
 * state's value for Titles, which turns the pixel offset into a translation and font size for the
 * title and optional subtitle. When hasIcon is false, the titles go to TopBar instead and nothing
 * reacts to scrolling. Box children draw in order, so Body sits under the bar and the titles draw
 * over it.
 */
package topbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.theme.AppTheme
import app.theme.FontFamilies

/**
 * Height of the expanded title area: the scroll spacer in Body, the titles' starting vertical
 * translation, and the scroll distance over which they shrink.
 */
val barHeight: Dp = 56.dp
/**
 * Lowest vertical translation the titles settle at once the content is scrolled far enough.
 */
private val titleMinPadding: Dp = 7.dp
private val horizontalPadding: Dp = 16.dp
private val iconSpacing: Dp = 24.dp
private val actionSpacing: Dp = 32.dp

@Composable
private fun Body(state: ScrollState, content: @Composable ColumnScope.() -> Unit, hasIcon: Boolean) {
  Column(
    modifier = Modifier.fillMaxSize(),
  ) {
    // Without the icon, TopBar shows the titles itself and no extra room is reserved above the
    // scrolling column.
    val padding = if (hasIcon) AppTheme.dimensions.toolbarHeight else 0.dp
    Spacer(Modifier.fillMaxWidth().height(padding))

    // Takes the height left below the spacer; its leading barHeight spacer keeps the first content
    // clear of the expanded titles and is the first thing scrolled away.
    Column(
      modifier = Modifier
        .verticalScroll(state)
        .weight(1f),
      content = {
        Spacer(Modifier.height(barHeight))
        content()
      }
    )
  }
}

@Composable
private fun Titles(
  title: String,
  scrollOffset: Int,
  hasNavigationIcon: Boolean,
  subtitle: String? = null,
) {
  val density = LocalDensity.current
  val maxHeightPx = with(density) { barHeight.toPx() }
  val extraPaddingPx = with(density) { titleMinPadding.toPx() }
  val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }
  val iconSpacingPx = with(density) { iconSpacing.toPx() }
  val actionSpacingPx = with(density) { actionSpacing.toPx() }

  // The titles move up and sideways and shrink while the content scrolls
  val titleHeight = (maxHeightPx - scrollOffset).coerceAtLeast(extraPaddingPx)
  // With a navigation icon the titles slide right to 16+24+32 = 72dp, past the icon; without one
  // the limit equals the starting 16dp, so they never move sideways.
  val maxOffset = if (hasNavigationIcon) horizontalPaddingPx + iconSpacingPx + actionSpacingPx
  else horizontalPaddingPx
  // The *100 and /100 cancel, leaving maxOffset divided by maxHeightPx, so sideways travel grows
  // in step with scroll.
  val scrollFraction = (maxOffset * 100f / maxHeightPx) / 100f
  val offset = scrollOffset * scrollFraction
  // At density 1 with an icon, the fraction is 72/56, so scroll 28 gives offset 36 and x = 52px;
  // from about scroll 44 the sum passes 72 and is capped.
  val horizontalOffset = (horizontalPaddingPx + offset).coerceAtMost(maxOffset)

  // Driven by offset rather than scroll, so with an icon scroll 28 leaves (56-36)/56 ≈ 0.36 and
  // the text shrinks faster; the floor at 0 keeps lerp in range, and 1 means full expanded size.
  val ratioLeft = (maxHeightPx - offset).coerceAtLeast(0f) / maxHeightPx
  val titleFontSize = lerp(
    AppTheme.dimensions.collapsedTitleFontSize,
    AppTheme.dimensions.expandedTitleFontSize,
    ratioLeft
  )

  // graphicsLayer translation moves the titles at draw time without changing their measured
  // layout; a title without a subtitle gets 9dp top padding instead.
  Column(
    modifier = Modifier.graphicsLayer {
      translationX = horizontalOffset
      translationY = titleHeight
    },
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
    content = {
      Text(
        text = title,
        modifier = (if (subtitle == null) Modifier.padding(
          top = 9.dp
        ) else Modifier).testTag("TopBarLayout-title"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.title.copy(fontSize = titleFontSize),
      )

      if (subtitle != null) {
        // The subtitle shrinks along the same ratio as the title.
        val subTitleFontSize = lerp(
          AppTheme.dimensions.collapsedSubtitleFontSize,
          AppTheme.dimensions.expandedSubtitleFontSize,
          ratioLeft
        )
        val subTitleStyle = AppTheme.typography.subtitle.copy(
          fontSize = subTitleFontSize,
          fontWeight = FontWeight.Normal,
          fontFamily = FontFamilies.regular
        )
        Text(
          text = subtitle,
          modifier = Modifier.padding(top = 4.dp).testTag(
            "TopBarLayout-subtitle"
          ),
          style = subTitleStyle,
        )
      }
    }
  )
}

@Composable
fun TopBarLayout(
  title: String,
  modifier: Modifier = Modifier,
  subtitle: String? = null,
  hasIcon: Boolean = true,
  navigationIcon: @Composable (() -> Unit)? = null,
  actions: @Composable RowScope.() -> Unit = {},
  containerColor: Color = AppTheme.colors.surface,
  elevation: Dp = 0.dp,
  content: @Composable ColumnScope.() -> Unit,
) {
  // Remembered here so Body's scroll position and the Titles offset share one state.
  val scrollState = rememberScrollState()
  Box(
    modifier = modifier
      .fillMaxSize()
      .testTag("TopBarLayout"),
  ) {

    Body(scrollState, content, hasIcon)
    if (hasIcon) {
      TopBar(
        showDivider = false,
        navigationIcon = navigationIcon,
        actions = actions,
        containerColor = containerColor,
        elevation = elevation,
      )
      // Placed after TopBar so the titles draw over the bar. Reading scrollState.value here
      // recomposes them on every scroll change.
      Titles(title, scrollState.value, navigationIcon != null, subtitle)
    } else {
      // Here the scroll state reaches only Body, so these titles stay fixed while content scrolls.
      TopBar(
        title = title,
        subtitle = subtitle,
        showDivider = false,
        navigationIcon = navigationIcon,
        actions = actions,
        containerColor = containerColor,
        elevation = elevation,
      )
    }
  }
}
