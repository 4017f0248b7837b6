package app.norrirex

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The style of the [NorriRex] component.
 * @param iconSize the size of the icon next to the text paragraphs.
 * @param spacing the space between the icon and the text paragraphs.
 */
data class NorriRexStyle(
   val iconSize: Dp,
   val spacing: Dp) {

   companion object {

      /**
       * Medium sized [NorriRexStyle] with an [AppTheme.spacing.medium] between the icon and paragraphs.
       */
      @Composable
      fun medium() = NorriRexStyle(
         iconSize = 24.dp, spacing = AppTheme.spacing.medium
      )
   }
}
