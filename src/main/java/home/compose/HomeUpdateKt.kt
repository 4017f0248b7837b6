/*
 * Renders an update prompt card built from a CompatibilityModel. It stacks the title, the
 * description and a full-width text button in a column with 16dp padding and 12dp spacing.
 * Pressing the button reports HomeAction2.Update through onClick. The card and each child carry a
 * fixed contentDescription, so every element can be located by that label in the semantics tree.
 */
package home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import shop.compose.material.Card as AppCard
import com.evsazo.shop.home.ui.HomeAction2
import app.deals.CompatibilityModel
import app.theme.AppTheme
import app.ui.components.AppTextButton

/**
 * A corner radius of 0dp gives square corners, and the background comes from the theme's
 * cardBackground.
 */
@Composable
fun HomeUpdate(
  item: CompatibilityModel,
  onClick: (HomeAction2) -> Unit,
  modifier: Modifier = Modifier
) = AppCard(
  modifier = modifier.semantics { contentDescription = "HomeUpdate" },
  backgroundColor = AppTheme.colors.cardBackground,
  cornerRadius = 0.dp,
  content = {
    Column(
      modifier = Modifier.padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // The title style combines displayLargeEmphasized and displayLarge with plus.
      Text(
        text = item.title,
        modifier = Modifier
          .fillMaxWidth()
          .semantics { contentDescription = "HomeUpdate-title" },
        style = AppTheme.typography.displayLargeEmphasized + AppTheme.typography.displayLarge
      )

      Text(
        text = item.description,
        modifier = Modifier
          .fillMaxWidth()
          .semantics { contentDescription = "HomeUpdate-description" },
        style = AppTheme.typography.buttonMedium
      )

      // Only the button's label comes from the model, and every press sends the same
      // HomeAction2.Update action.
      AppTextButton(
        text = item.buttonText,
        onClick = { onClick(HomeAction2.Update) },
        modifier = Modifier
          .fillMaxWidth()
          .semantics { contentDescription = "HomeUpdate-button" }
      )
    }
  }
)
