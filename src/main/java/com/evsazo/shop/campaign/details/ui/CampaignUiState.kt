/*
 * The three states the screen renders from uiState; only Success carries the loaded campaign
 * details.
 */
package com.evsazo.shop.campaign.details.ui

import campaign.CampaignDetailsData

sealed class CampaignUiState {
    data object Loading : CampaignUiState()

    data object Error : CampaignUiState()

    data class Success(
        val campaignDetailsData: CampaignDetailsData,
    ) : CampaignUiState()
}
