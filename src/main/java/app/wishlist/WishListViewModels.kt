/*
 * Builds wish-list view models from injected dependencies plus navigation arguments read from a
 * SavedStateHandle. Both factory methods read the "WishListId" key. requireNotNull throws
 * IllegalArgumentException when a key is missing or holds null, so the handle must already be
 * populated before either method is called.
 */
package app.wishlist

import androidx.lifecycle.SavedStateHandle
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.details.ui.WishListTracker
import app.settings.RemoteSettings
import bulkedit.BulkEditAnalytics
import wishlist.bulkedit.BulkEditController
import wishlist.details.WishListDetailsArgs
import wishlist.details.WishListDetailsViewModel
import wishlist.details.WishListDetailsViewModelImpl
import wishlist3.GetWishListDetailsInteractor
import app.wishlist2.UpdateInteractor
import wishlist.bulkedit.BulkEditViewModel

internal abstract class WishListViewModels {

    companion object Factory {

        /**
         * Also needs the "WishListIsShared" Boolean. Both keys are read once here and wrapped into
         * WishListDetailsArgs, so the config holds the values present at construction.
         */
        fun createWishListDetailsViewModel(
            getWishListDetailsInteractor: GetWishListDetailsInteractor,
            featureFlags: FeatureFlags,
            wishListDetailsAnalytics: WishListTracker,
            savedStateHandle: SavedStateHandle
        ): WishListDetailsViewModel {
            return WishListDetailsViewModelImpl(
                getWishListDetailsInteractor,
                featureFlags,
                wishListDetailsAnalytics,
                config = WishListDetailsArgs(
                    wishListId = requireNotNull(savedStateHandle.get<String>("WishListId")),
                    isShared = requireNotNull(savedStateHandle.get<Boolean>("WishListIsShared"))
                )
            )
        }

        /**
         * Returns a BulkEditViewModel typed as BulkEditController. Only the wish list id comes
         * from the handle, and the other arguments are passed straight through by name.
         */
        fun createBulkEditViewModel(
            remoteSettings: RemoteSettings,
            bulkEditAnalytics: BulkEditAnalytics,
            wishListUpdateInteractor: UpdateInteractor,
            savedStateHandle: SavedStateHandle
        ): BulkEditController {
            return BulkEditViewModel(
                wishListId = requireNotNull(savedStateHandle.get<String>("WishListId")),
                bulkEditAnalytics = bulkEditAnalytics,
                wishListUpdateInteractor = wishListUpdateInteractor,
                remoteSettings = remoteSettings
            )
        }
    }
}
