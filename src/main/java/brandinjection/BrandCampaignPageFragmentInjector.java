package brandinjection;

import com.evsazo.shop.simple.brand.BrandCampaignPageFragment;

/** Fills a BrandCampaignPageFragment's injected fields; the fragment component implements it. */
public interface BrandCampaignPageFragmentInjector {
  void inject(BrandCampaignPageFragment brandCampaignPageFragment);
}
