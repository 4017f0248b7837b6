/*
 * Renders the footer for a FooterData item: a plain click forwards onClickEvent to onEvent when
 * one is set, and an animation tap starts GameActivity only when packageInteractionEnabled is
 * true.
 */
package app.slot

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.footer.FooterData
import com.evsazo.sdui.client.model.Event
import com.evsazo.shop.game.ui.GameActivity
import footer.footer
import app.priratro.mapping.SlotComposer

/**
 * Slot composer that bridges FooterData to Footer UI component.
 * This composer handles the mapping from domain model to UI layer.
 */
internal data class FooterSlotComposer(
    private val item: FooterData,
    private val onClickEvent: Event?,
    private val packageInteractionEnabled: Boolean,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // Read during composition, since a composition local cannot be read inside the click
        // lambda.
        val context = LocalContext.current
        footer(
            data = item,
            onClick = { onClickEvent?.let(onEvent) },
          onAnimationClick = {
            if (packageInteractionEnabled) {
              startGameActivity(context)
            }
          }
        )
    }

  /**
   * runCatching captures any exception from startActivity in the returned Result, which the caller
   * ignores.
   */
  private fun startGameActivity(context: Context): Result<Unit> =
    runCatching {
      context.startActivity(Intent(context, GameActivity::class.java))
    }
}
