/*
 * Draws one tappable settings row: a fixed slot that may hold a small accent dot, a tinted icon, a
 * title that fills the spare width, and an optional spinner at the end. The two public overloads
 * differ only in plain versus styled title text. Both pass the same four pieces, in the same
 * order, into one shared clickable row, so every row lines up the same way.
 */
package app.settings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun SettingsOverviewItem(
  icon: Int,
  title: String,
  onClick: () -> Unit,
  showBadge: Boolean = false,
  showLoader: Boolean = false,
) {
  SettingsOverviewItemRow(onClick) {
    SettingsOverviewItemBadge(showBadge)
    SettingsOverviewItemIcon(icon)
    // weight is only reachable inside the RowScope lambda. Here it makes the title take the
    // leftover width, which pushes the spinner to the right edge.
    SettingsOverviewItemTitle(title, modifier = Modifier.weight(1F))
    SettingsOverviewItemLoader(showLoader)
  }
}

@Composable
fun SettingsOverviewItem(
  icon: Int,
  title: AnnotatedString,
  onClick: () -> Unit,
  showBadge: Boolean = false,
  showLoader: Boolean = false,
) {
  SettingsOverviewItemRow(onClick) {
    SettingsOverviewItemBadge(showBadge)
    SettingsOverviewItemIcon(icon)
    SettingsOverviewItemTitle(title, modifier = Modifier.weight(1F))
    SettingsOverviewItemLoader(showLoader)
  }
}

@Composable
private fun SettingsOverviewItemBadge(showBadge: Boolean) {
  // The 24dp box takes up space even when no dot is drawn, so icons in rows with and without a
  // badge start at the same x position.
  Box(
    modifier = Modifier.size(24.dp),
    contentAlignment = Alignment.Center,
  ) {
    if (showBadge) {
      Box(
        modifier = Modifier
          .size(10.dp)
          .clip(CircleShape)
          .background(AppTheme.colors.accent),
      )
    }
  }
}

@Composable
private fun SettingsOverviewItemIcon(icon: Int) {
  Icon(
    painter = painterResource(icon),
    contentDescription = null,
    modifier = Modifier.padding(end = 16.dp),
    tint = AppTheme.colors.accent,
  )
}

@Composable
private fun SettingsOverviewItemLoader(showLoader: Boolean) {
  // When false, nothing is emitted, so no trailing space is reserved.
  if (showLoader) {
    CircularProgressIndicator(modifier = Modifier.size(24.dp))
  }
}

@Composable
private fun SettingsOverviewItemRow(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
  // clickable comes before padding, so taps on the padding count too. The minimum height of 56dp
  // includes the 32dp of vertical padding.
  Row(
    modifier = Modifier
      .clickable(onClick = onClick)
      .fillMaxWidth()
      .defaultMinSize(minHeight = 56.dp)
      .padding(top = 16.dp, end = 24.dp, bottom = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    content()
  }
}

@Composable
private fun SettingsOverviewItemTitle(title: String, modifier: Modifier = Modifier) {
  Text(
    text = title,
    modifier = modifier,
    style = AppTheme.typography.body,
  )
}

/**
 * This overload mirrors the String version, so both kinds of title get the same style.
 */
@Composable
private fun SettingsOverviewItemTitle(title: AnnotatedString, modifier: Modifier = Modifier) {
  Text(
    text = title,
    modifier = modifier,
    style = AppTheme.typography.body,
  )
}
