/*
 * Shows a bottom sheet with an ad's privacy policy and, when present, its advertiser and payer.
 * The stateful sheet asks its view model to load data by provider and advertiser id, collects the
 * state, and crossfades between a shimmer, an error layout with retry, and the content. The
 * stateless variants take a ready Content model and draw it directly. Every content path draws the
 * policy as Markdown first, then the advertiser block.
 */
package dsa.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import bottomsheet.BolBottomSheet as AppBottomSheet
import dsa.AdvertiserInfo
import app.icons2.HornIcon
import app.icons2.InfoCircleIcon
import app.norrirex.NorriRex
import app.norrirex.NorriRexParagraph
import app.norrirex.NorriRexStyle
import statelayout.StateLayout
import app.feed.StateLayoutData
import app.styledtext.StyledText
import app.theme.AppTheme

@Composable
fun DsaBottomSheet(
    provider: String,
    advertiserId: String,
    onLinkClicked: (link: String) -> Unit,
    onDismissRequest: () -> Unit,
    viewModel: EventFlow = viewModel()
) {
    // Runs again whenever provider or advertiserId changes, so a new pair always reloads; the
    // retry button sends the same pair.
    LaunchedEffect(provider, advertiserId) {
        viewModel.load(
            provider = provider,
            advertiserId = advertiserId
        )
    }
    // Updates are collected only while the host lifecycle is at least started.
    val model by viewModel.state.collectAsStateWithLifecycle()
    // Loading, Error and any other state give an empty title, so the sheet shows its title only
    // once Content arrives.
    val title = remember(model) {
        (model as? BottomSheetUi.Content)?.title.orEmpty()
    }
    // The sheet is at least 450dp wide, and the scroll modifier lets a long policy scroll inside
    // it.
    AppBottomSheet(
        title = title,
        showDragHandle = true,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .widthIn(min = 450.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The fade runs on each change of model; the lambda's it is the state being drawn, which
        // can lag behind model during the animation.
        Crossfade(
            targetState = model,
            label = "Cross fade states for DSA bottom sheet"
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.defaultMin),
                horizontalAlignment = Alignment.Start
            ) {
                // Any state that is not Content, Error or Loading draws nothing.
                when (it) {
                    is BottomSheetUi.Content -> {
                        it.privacyPolicy.showPrivacyPolicy(onLinkClicked)
                        // The advertiser block is left out when advertiserInfo is null.
                        it.advertiserInfo?.showAdvertiserInfo()
                    }

                    is BottomSheetUi.Error -> StateLayout(
                        data = StateLayoutData.error(),
                        showRetry = true,
                        onRetry = {
                            viewModel.load(
                                provider = provider,
                                advertiserId = advertiserId
                            )
                        }
                    )

                    is BottomSheetUi.Loading -> DsaShimmer()
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Has no view model and no loading; link taps go to the model's own onLinkClicked, and unlike the
 * stateful sheet it sets no minimum width.
 */
@Composable
fun DsaBottomSheetWithModel(
    model: BottomSheetUi.Content,
    onDismissRequest: () -> Unit,
) {
    AppBottomSheet(
        title = model.title,
        showDragHandle = true,
        modifier = Modifier.verticalScroll(rememberScrollState()),
        onDismissRequest = onDismissRequest,
    ) {
        model.privacyPolicy.showPrivacyPolicy(model.onLinkClicked)
        model.advertiserInfo?.showAdvertiserInfo()
    }
}

@Composable
private fun AdvertiserInfo.showAdvertiserInfo() {
    // Draws two paragraphs, advertiser then payer, each with its title over its plain-text name,
    // and leaves 16dp below.
    NorriRex(
        size = NorriRexStyle.medium(),
        icon = rememberVectorPainter(InfoCircleIcon.getInfoCircleIcon()),
        paragraphs = listOf(
            NorriRexParagraph(
                title = advertiserTitle,
                paragraph = StyledText.Plain(advertiserName)
            ),
            NorriRexParagraph(
                title = payerTitle,
                paragraph = StyledText.Plain(payerName)
            )
        ),
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

@Composable
private fun String.showPrivacyPolicy(onLinkClicked: (link: String) -> Unit) {
    // Renders the receiver string as Markdown with inline links, passing each tapped link to
    // onLinkClicked.
    NorriRex(
        size = NorriRexStyle.medium(),
        icon = rememberVectorPainter(HornIcon.getHornIcon()),
        paragraphs = listOf(
            NorriRexParagraph(
                paragraph = StyledText.Markdown(
                    onLinkClicked = onLinkClicked,
                    value = this,
                    linkStyle = StyledText.Markdown.LinkStyle.InLine
                )
            )
        )
    )
}

/**
 * The sheet of a banner's DSA button: the privacy policy under its title, and the advertiser.
 */
@Composable
fun DsaBottomSheetWithModel(
    model: DsaButtonData.BannerImage,
    onDismiss: () -> Unit,
) = DsaBottomSheetWithModel(
    BottomSheetUi.Content(
        model.privacyPolicyTitle,
        model.privacyPolicy,
        model.advertiserInfo?.run { dsa.AdvertiserInfo(advertiserTitle, advertiserName, payerTitle, payerName) },
        model.onClick,
        model.title,
    ),
    onDismiss,
)
