/*
 * Shows one home-screen ad slot, whose content is looked up in AdvertisementViewModel's adState by
 * the component's adPositionId. Non-lazy slots call loadHomeAd as soon as they are composed. Lazy
 * slots instead draw a 1dp placeholder that passes loadHomeAd to withDelayedAction as its
 * onVisible callback. Click events from the view model for this position become
 * HomeAction2.Advertisement callbacks. When the slot leaves composition or data changes, an ad
 * that is still loaded is reported through onAdDismissed.
 */
package home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evsazo.shop.home.ui.HomeAction2
import advertisement2.Advertisement2Card
import app.deals.HomeAdvertisementComponent
import app.ads.AdState
import app.ads.AdvertisementViewModel
import app.ui.animation.fadeIfTracked
import app.tooling.parseColorOrNull
import app.tooling.withDelay
import app.tooling.withDelayedAction

/**
 * The placeholder is 1dp tall and empty; its only job is to host withDelayedAction with
 * minFraction 0.1f.
 */
@Composable
private fun AdLazyLoading(
  onVisible: () -> Unit
) = Surface(
  modifier = Modifier.height(1.dp).withDelayedAction(
    minFraction = 0.1f,
    onVisible = onVisible
  )
) { }

@Composable
fun HomeAdvertisement(
  data: HomeAdvertisementComponent,
  onClick: (HomeAction2) -> Unit,
  lazy: Boolean,
  modifier: Modifier = Modifier,
  viewModel: AdvertisementViewModel = viewModel()
) {
  val adsState by viewModel.adState.collectAsState()
  val state = adsState.adsByPositionId[data.adPositionId]
  // Events for any other position id become null, so the click effect below stays idle for them.
  val clickEvent = viewModel.events.collectAsState(initial = null).value
    ?.takeIf { it.first == data.adPositionId }

  // Lazy slots skip this because their placeholder starts the load.
  if (!lazy) {
    LaunchedEffect(data) {
      viewModel.loadHomeAd(data)
    }
  }

  // The effect is keyed on the event, so each distinct event value calls onClick once, using this
  // slot's m2HookId.
  LaunchedEffect(clickEvent) {
    clickEvent?.let { (_, url) ->
      onClick(
        HomeAction2.Advertisement(
          url = url,
          hookId = data.m2HookId
        )
      )
    }
  }

  // onDispose reads the state current at disposal, not the state captured when the effect started.
  val latestState = rememberUpdatedState(state)
  DisposableEffect(data) {
    onDispose {
      val currentState = latestState.value
      if (currentState is AdState.Loaded) {
        viewModel.onAdDismissed(currentState.advertisement)
      }
    }
  }

  when (state) {
    // Null means the position has no entry yet. Lazy slots show the placeholder in that case,
    // while eager slots show nothing until the ad is loaded.
    null, is AdState.Loading -> {
      if (lazy) {
        AdLazyLoading {
          viewModel.loadHomeAd(data)
        }
      }
    }
    is AdState.Loaded -> {
      // A press on the card calls recordClick on the ad itself, while tracking and impression
      // reporting go through the view model.
      val loadedAd = state.advertisement
      // A missing title or subtitle becomes empty text; a missing or unparseable background color
      // falls back to Color.Unspecified.
      Advertisement2Card(
        modifier = modifier
          .fadeIfTracked(data.m2Id)
          .withDelayedAction(0.1f) { viewModel.trackClick(loadedAd) }
          .clickable { loadedAd.recordClick() }
          .withDelay { viewModel.trackImpression(loadedAd) },
        title = loadedAd.title ?: "",
        subtitle = loadedAd.subtitle ?: "",
        disclaimer = loadedAd.disclaimer,
        icon = loadedAd.image,
        backgroundColor = loadedAd.backgroundColor?.parseColorOrNull()
          ?: Color.Unspecified,
        onShown = {
          viewModel.trackAdShown(loadedAd)
        }
      )
    }
    is AdState.Failed -> {}
  }
}
