/*
 * Converts a select header response into the UI model. The title is kept, entries without a
 * dashboard item are dropped, and a null entry list gives an empty list.
 */
package dashboard

import com.evsazo.shop.overview.data.SelectHeaderResponse
import com.evsazo.shop.overview.data.toUiModel
import dashboardentry.SelectHeader

/**
 * Each kept entry's click tracking is passed as the payload of its UI item.
 */
fun SelectHeaderResponse.map(): SelectHeader = SelectHeader(
    title = title,
    dashboardItems = entries?.mapNotNull { entry -> entry.dashboardItem?.toUiModel(payload = entry.clickOmnitureTracking) }.orEmpty()
)
