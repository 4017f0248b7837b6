/*
 * Merges four settings streams into one MappingSettings stream: the explicit-content setting, the
 * selection data, the list view type and the wish lists. combine emits nothing until every source
 * has emitted once, then emits again whenever any source changes, using the latest value of each.
 */
package productlist.mapping

import app.settings2.UserSettings
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import listviewtype.settings.ListViewController
import select.SelectInteractor

class DefaultMappingSettingsSource(
    selectInteractor: SelectInteractor,
    userSettings: UserSettings,
    viewTypeSetting: ListViewController,
    wishListInteractor: WishListInteractor,
) : MappingSettingsSource {
    override val flow: Flow<MappingSettings> =
        combine(
            userSettings.observeExplicitContent(),
            selectInteractor.observeSelectData(),
            viewTypeSetting.listState,
            wishListInteractor.flow,
        ) { explicitContent, selectState, viewTypeState, wishLists ->
            MappingSettings(selectState.state, explicitContent, viewTypeState, wishLists)
        }
}
