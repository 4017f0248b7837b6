package campaign;

import com.evsazo.shop.campaign.details.ui.CampaignDetailsFragment;

/** Fills a CampaignDetailsFragment's injected fields; the fragment component implements it. */
public interface CampaignDetailsVisitor {
  void bindFragment(CampaignDetailsFragment campaignDetailsFragment);
}
