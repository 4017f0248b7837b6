package advertisement2

import advertisement.AdvertisementRequest
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import banner.Banner
import app.tooling.withDelay
import app.tooling.withDelayedAction
import dsa.ui.DsaButtonData

@Composable
fun Advertisement(
    data: AdvertisementRequest,
    onClick: (String) -> Unit,
    onLoad: () -> Unit,
    bannerImage: DsaButtonData.BannerImage?,
    modifier: Modifier = Modifier,
    viewModel: AdvertisementViewModel = hiltViewModel<AdvertisementViewModel>(),
) {
    val advertisements by viewModel.getAdState().collectAsState()
    val advertisement = advertisements.map[data.adPositionId]

    // Starts as null, so no callback fires before the first event arrives.
    val items by viewModel.getAdEvents().collectAsState(null)
    var ad = items
    // Only react to events that belong to this ad position
    if (ad != null && data.adPositionId != ad.adId) {
        ad = null
    }

    // Keyed on the filtered event, so a new event runs its callback once; a repeated click is a new
    // event and relaunches, an equal repeated load notice does not.
    LaunchedEffect(ad) {
        when (ad) {
            is AdvertisementState.AdvertisementClick -> {
                onClick(ad.url)
            }
            is AdvertisementState.AdobeAnalyticsState -> {
                onLoad()
            }
            else -> {}
        }
    }
    when(val state = advertisement) {
        // Until a Shown state exists, the ad request is made through the placeholder's delayed
        // action.
        null, is AdvertisementUiState.Initial -> {
            AdLazyLoading {
                viewModel.requestAds(data, bannerImage)
            }
        }
        is AdvertisementUiState.Shown -> {
            // Load notice and impression tracking are attached to the banner's modifier, so they
            // only apply while it is shown.
            val m = modifier
                .withDelayedAction(0.1F) {
                    viewModel.notifyAdLoaded(state.advertisement)
                }
                .withDelay {
                    viewModel.trackImpression(state.advertisement)
                }
            Banner(
                state.data,
                {
                    viewModel.onAdDismissed(state.advertisement)
                },
                m
            )
        }
        else -> {}
    }
}

// Tiny placeholder that triggers loading once it has been on screen
@Composable
private fun AdLazyLoading(onAdLoaded: () -> Unit) {
    Surface(Modifier
        .size(1.dp)
        .withDelayedAction(0.1F) {
            onAdLoaded()
        },
    ) {}
}
