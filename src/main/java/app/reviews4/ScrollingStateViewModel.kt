/*
 * A ViewModel that exposes its scrolling content key as the title text. It forwards every SolvoVel
 * member to the injected solvoVel.
 */
package app.reviews4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID
import solvovel.SolvoVel
import lifecycle.events.savedStatePropertyWithDefaults

class ScrollingStateViewModel(
  solvoVel: SolvoVel,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), ReviewCarouselItemModel, SolvoVel by solvoVel {
  /**
   * The key is held through savedStateHandle. A new random UUID string is generated as the default
   * value.
   */
  private val scrollingContentKey: String by savedStateHandle.savedStatePropertyWithDefaults(
    defaultValue = UUID.randomUUID().toString()
  )

  override fun getTitleText(): String
    = scrollingContentKey
}
