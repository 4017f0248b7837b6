/*
 * Renders the seller details screen in Compose for three content states: an error view with a
 * retry action, a loading indicator, and a success layout. The success layout is a vertically
 * scrolling column with a header, seller info, optional conditions, about and responsibilities
 * sections, the rating, company info and extra links. A bottom sheet can be drawn over that
 * column. Every tappable link or section leads to one nullable bottomSheet value held in Success.
 * Setting it shows BolBottomSheet with that sheet's title and description, and dismissing the
 * sheet sets it back to null. Links turn into no-argument click handlers through
 * rememberSellerLinkClick, which either opens the link's sheet through the shared callback or runs
 * the link's own action.
 */
package com.evsazo.shop.seller

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.link.Link
import app.seller.SellerBottomSheetState
import app.styledtext.DeliveryContent
import app.theme.AppTheme
import bottomsheet.BolBottomSheet
import resources.R
import section.Section
import section.ParagraphWithFade
import section.SectionState
import seller.rating.SellerRating
import sellerinfo.SellerInfo

@Composable
fun Error(state: SellerDetailsState.ContentState.ErrorState) = ErrorView(onRetryClick = state.onRetryClick)

@Composable
fun Loading() = LoadingIndicator()

@Suppress("LongMethod")
@Composable
fun Success(
    state: SellerDetailsState.ContentState.SuccessState,
    scrollState: ScrollState = rememberScrollState()
) {
    // Keyed on state, so a new SuccessState drops any open sheet and the screen starts with none;
    // null means no sheet is showing.
    var bottomSheet by remember(state) { mutableStateOf<SellerBottomSheetState?>(null) }
    // The setter lambda is held in state and rebuilt whenever bottomSheet changes. It is handed to
    // the links so they can open a sheet without owning the bottomSheet variable.
    val onSheetChange by remember(bottomSheet) {
        mutableStateOf({ newSheet: SellerBottomSheetState -> bottomSheet = newSheet })
    }

    // The Box lets the bottom sheet, declared after the column, draw on top of the scrolling
    // content instead of below it.
    Box(Modifier) {
        Column(Modifier.verticalScroll(scrollState).fillMaxSize()) {
            Column {
                // With maxLines 1 and an ellipsis, a long seller title stays on a single line.
                Text(
                    text = state.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.headlineSmall
                )

                // The subtitle is emitted only when activeSince is non-null, and no space is
                // reserved for it otherwise.
                state.activeSince?.let { activeSince ->
                    Text(
                        text = activeSince,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.textSecondary)
                    )
                }
            }

            SellerInfo(
                state.sellerInfoState,
                Modifier.padding(top = 16.dp)
            )

            Divider(Modifier.padding(top = 16.dp))

            // The conditions link and its trailing divider appear together, and only when the link
            // exists.
            state.additionalConditionsLink?.let { link ->
                SellerLink(
                    onLinkClick = onSheetChange,
                    link = link,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                )

                Divider()
            }

            // Section gets the state with paragraph cleared, and the description is passed in as
            // content through ParagraphWithFade instead. Tapping the section opens the about
            // sheet.
            state.aboutState?.let { about ->
                Section(
                    state = about.section.copy(paragraph = null),
                    onClick = { bottomSheet = about.bottomSheetState },
                    content = {
                        about.section.paragraph?.let { description ->
                            ParagraphWithFade(description, Modifier.padding(top = 12.dp))
                        }
                    }
                )

                Divider()
            }

            // The preview is capped at three lines. The sheet opened by tapping renders its
            // description through DeliveryContent with no line cap.
            state.responsibilitiesState?.let { responsibilities ->
                Section(
                    state = responsibilities.section,
                    onClick = { bottomSheet = responsibilities.bottomSheetState },
                    content = {
                        DeliveryContent(
                            responsibilities.description,
                            Modifier.padding(top = 12.dp),
                            maxLines = 3
                        )
                    }
                )

                Divider()
            }

            SellerRating(
                state.ratingState,
                Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)
            )

            // Unlike the conditions link, the rating information link is not nullable and is
            // always shown.
            SellerLink(
                onLinkClick = onSheetChange,
                link = state.ratingInformationLink,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
            )

            Divider()

            CompanyInfo(state.companyInfoState, modifier = Modifier.padding(top = 16.dp))

            SellerSectionLinks(
                onLinkClick = onSheetChange,
                links = state.links
            )
        }

        // Dismissing sets bottomSheet back to null, which removes the sheet on the next
        // recomposition. skipPartiallyExpanded opens it straight to full height.
        bottomSheet?.let { sheet ->
            BolBottomSheet(
                onDismissRequest = { bottomSheet = null },
                title = sheet.title,
                skipPartiallyExpanded = true,
                content = {
                    DeliveryContent(sheet.description)
                }
            )
        }
    }
}

@Composable
private fun SellerSectionLinks(
    onLinkClick: (SellerBottomSheetState) -> Unit,
    links: List<SellerDetailsState.ContentState.SuccessState.Link>,
) {
    // An empty list still leaves 16dp of bottom spacing. Otherwise each link is preceded by its
    // own divider, so three links give three dividers, and the first one separates the links from
    // company info.
    if (links.isEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
    } else {
        Column(modifier = Modifier.padding(top = 16.dp)) {
            links.forEach { link ->
                Divider()

                SellerSectionLink(
                    onSectionClick = onLinkClick,
                    link = link
                )
            }
        }
    }
}

@Composable
private fun SellerSectionLink(
    onSectionClick: (SellerBottomSheetState) -> Unit,
    link: SellerDetailsState.ContentState.SuccessState.Link
) {
    // The section's state carries only the link's title.
    val onClick by rememberSellerLinkClick(link = link, onClick = onSectionClick)
    Section(
        state = SectionState(link.title),
        onClick = onClick
    )
}

@Composable
private fun CompanyInfo(
    companyInfo: SellerDetailsState.ContentState.SuccessState.CompanyInfoState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = companyInfo.title,
            style = AppTheme.typography.titleMedium
        )

        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each entry is destructured into a label and a value and drawn as one row.
            companyInfo.info.forEach { (key, value) ->
                Row(
                    modifier = Modifier.semantics(mergeDescendants = true) {}
                ) {
                    // The weights 2f and 3f split the width left after the separator. For example,
                    // 300dp remaining gives 120dp to the label and 180dp to the value.
                    Text(
                        text = key,
                        modifier = Modifier.weight(2f),
                        style = AppTheme.typography.bodyMedium
                    )

                    // Separator is hidden from accessibility services
                    Text(
                        text = stringResource(R.string.company_info_separator),
                        modifier = Modifier.padding(horizontal = 8.dp).clearAndSetSemantics {}
                    )

                    // The value goes through DeliveryContent rather than a plain Text, so it uses
                    // the same renderer as the sheet descriptions.
                    DeliveryContent(
                        value,
                        Modifier.weight(3f),
                        style = AppTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
private fun SellerLink(
    onLinkClick: (SellerBottomSheetState) -> Unit,
    link: SellerDetailsState.ContentState.SuccessState.Link,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    val onClick by rememberSellerLinkClick(link, onLinkClick)

    // clickable is applied before padding, so the padding falls inside the touch target and the
    // whole padded row responds to taps.
    Link(
        link.title,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(contentPadding)
    )
}

// Bottom sheet links open their sheet; other links run their own action.
@Composable
private fun rememberSellerLinkClick(
    link: SellerDetailsState.ContentState.SuccessState.Link,
    onClick: (SellerBottomSheetState) -> Unit
): MutableState<() -> Unit> {
    // Keyed on both link and onClick, so the handler is rebuilt when either changes instead of
    // calling a stale callback. The when has no else branch, so the compiler requires its cases to
    // cover every Link subtype.
    return remember(link, onClick) {
        mutableStateOf(
            when (link) {
                is SellerDetailsState.ContentState.SuccessState.Link.BottomSheetLink -> {
                    { onClick(link.bottomSheetState) }
                }

                is SellerDetailsState.ContentState.SuccessState.Link.UrlLink -> {
                    // A UrlLink's own action is returned unchanged, and the sheet callback is not
                    // used for it.
                    link.onClick
                }
            }
        )
    }
}
