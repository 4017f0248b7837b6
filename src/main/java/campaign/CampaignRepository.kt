package campaign

import app.campaign.Campaign
import kotlinx.coroutines.flow.Flow

/** The recently viewed campaign shown in the empty basket; null when there is none. */
interface CampaignRepository {
    val campaignFlow: Flow<Campaign?>
}
