package promotion;

import com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment;

/** Fills a PromotionBottomSheetFragment's injected fields; the fragment component implements it. */
public interface PromotionBottomSheetInjector {
  void inject(PromotionBottomSheetFragment promotionBottomSheetFragment);
}
