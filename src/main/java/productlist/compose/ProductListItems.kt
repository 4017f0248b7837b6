/*
 * Renders one row of a product list by checking the runtime type of a nullable AdBannerDisplayable
 * and handing it to the matching composable. Each branch turns its own user interactions into
 * ProductListAction values sent to onClick. Visibility signals go to onView as
 * ProductListViewEvent. gridSize and showHighlight affect only product rows. A null item, or a
 * type no branch matches, falls through the when statement and renders nothing.
 */
package productlist.compose

import advertisement3.AdBannerState.AdBannerContent
import advertisement3.AdBannerState.AdBannerLazyLoading
import advertisement3.ProductListAdvertisement
import advertisement3.ProductListAdvertisementEffect
import ads.ConsiderationAd
import ads.ConsiderationAdItemModel
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.qualeza.QualeZa
import app.qualeza.QualeZaItemModel
import app.lordedor.LordeDor
import lordedor.LordeDorItemModel
import app.product.list.AdBannerDisplayable
import app.product.list.productGridItem
import app.product.list.productListItem
import app.productlist.query.QueryMatchItem
import app.productlist.query.QueryItem as QueryMatchItemModel
import app.productui.ProductItem as ProductListItemModel
import app.productui.toListItem
import app.recommendation2.Recommendations
import app.recommendation2.RecommendationsState
import app.tooling.withDelayedAction
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.productlist.ui.ProductListAction
import com.evsazo.shop.productlist.ui.ProductListViewEvent
import velrovo.VelroVo
import velrovo.item.VelroVoItemModel
import telderen.SmartFilterItemModel
import telderen.TeldeRen
import cylelio.CyleLioItem
import cylelio.CyleLioItem as CyleLioItemModel

/**
 * Keeps no remembered state of its own, so everything a row reports leaves through the two
 * callbacks and the caller decides what each action or event means.
 */
@Composable
fun ProductListItem(
    item: AdBannerDisplayable?,
    gridSize: Int,
    showHighlight: Boolean,
    onClick: (ProductListAction) -> Unit,
    onView: (ProductListViewEvent) -> Unit,
) {
    when (item) {
        is ProductListItemModel -> {
            // onClick is passed into the conversion so the built list item can raise product
            // actions itself, without this function wrapping each one.
            val listItem = item.toListItem(onClick)
            // One modifier chain is shared by the list and grid variants below. The fade tracking
            // and impression reporting both follow the same product, so the two layouts report
            // identically.
            val modifier = Modifier
                .testTag("product_list:item")
                .fadeIfTracked(trackingId = item.product.productId)
                .trackImpression(
                    item.product,
                    onView,
                )
            // Only a gridSize of exactly 1 gives the single-column row. Any other value, such as
            // 2, 0 or a negative number, takes the grid branch.
            if (gridSize == 1) {
                productListItem(
                    item = listItem,
                    modifier = modifier,
                    showBackgroundHighlight = showHighlight,
                )
            } else {
                productGridItem(
                    item = listItem,
                    modifier = modifier,
                    showBackgroundHighlight = showHighlight,
                )
            }
        }
        is QualeZaItemModel -> {
            // Only vertical padding is applied here, while the advertisement and the other content
            // branches below also pad horizontally.
            val modifier = Modifier
                .padding(vertical = Dimens.VerticalPadding)
            QualeZa(
                data = item.qualeZaData,
                modifier = modifier,
                onClick = { onClick(ProductListAction.QualeZa(item.qualeZaData.linkUrl, item.qualeZaData.m2HookId)) },
            )
        }
        is AdBannerLazyLoading -> {
            // A banner still loading draws no visible content through this branch. The state alone
            // goes to the effect composable, with no modifier or callbacks.
            ProductListAdvertisementEffect(
                state = item,
            )
        }
        is AdBannerContent -> {
            val modifier = Modifier
                .padding(horizontal = Dimens.HorizontalPadding, vertical = Dimens.VerticalPadding)
            // onClick and onView are forwarded unchanged, so the advertisement builds its own
            // actions and view events rather than having this function wrap them.
            ProductListAdvertisement(
                data = item.advertisement,
                isSelected = item.isDsaLabelEnabled,
                onClick = onClick,
                onInView = onView,
                modifier = modifier,
            )
        }
        is LordeDorItemModel -> {
            // The fade is keyed by the state's m2Id and comes before the padding in the chain. The
            // click always maps to an ExitCategories action built from the state's url.
            val modifier = Modifier
                .fadeIfTracked(item.lordeDorState.m2Id)
                .padding(horizontal = Dimens.HorizontalPadding, vertical = Dimens.VerticalPadding)
            LordeDor(
                data = item.lordeDorState,
                onClick = {
                    onClick(ProductListAction.ExitCategories(item.lordeDorState.url))
                },
                modifier = modifier,
            )
        }
        is VelroVoItemModel -> {
            // The chain has the same shape as the branch above, but its click action also carries
            // the data's m2HookId alongside the url.
            val modifier = Modifier
                .fadeIfTracked(item.velroVoData.m2Id)
                .padding(horizontal = Dimens.HorizontalPadding, vertical = Dimens.VerticalPadding)
            VelroVo(
                data = item.velroVoData,
                onClick = { onClick(ProductListAction.VelroVo(item.velroVoData.url, item.velroVoData.m2HookId)) },
                modifier = modifier,
            )
        }
        is CyleLioItemModel ->
            CyleLioItem(
                cyleLio = item.cyleLio,
                onClick = { onClick(ProductListAction.CyleLioExit) },
            )
        is SmartFilterItemModel ->
            TeldeRen(
                teldeRen = item.teldeRen,
                onClick = { onClick(ProductListAction.SmartFilter(it)) },
            )
        is ConsiderationAdItemModel ->
            ConsiderationAd(
                data = item.data,
                onProductClick = { id, promoText, targetUrl ->
                    val action = ProductListAction.ConsiderationAd(id, promoText, targetUrl)
                    onClick(action)
                },
                onLinkClicked = { url ->
                    onClick(ProductListAction.Url(url))
                },
            )
        is QueryMatchItemModel -> QueryMatchItem(item.query)
        is RecommendationsState -> {
            // Visibility is reported through onView, not onClick, with minFraction set to 1.0f.
            val modifier = Modifier
                .withDelayedAction(
                    onVisible = { onView(ProductListViewEvent.RecommendationsShown) },
                    minFraction = 1.0f,
                )
            // The callback supplies index first and recommendation second. The action is built
            // with the arguments in the reverse order, recommendation then index.
            Recommendations(
                recommendations = item.recommendations,
                onClick = { index, recommendation -> onClick(ProductListAction.Recommendation(recommendation, index)) },
                modifier = modifier,
            )
        }
    }
}
