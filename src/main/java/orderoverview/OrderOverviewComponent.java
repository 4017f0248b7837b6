package orderoverview;

import com.evsazo.shop.orders.ui.OrderOverviewFragment;

/** Fills a OrderOverviewFragment's injected fields; the fragment component implements it. */
public interface OrderOverviewComponent {
  void inject(OrderOverviewFragment orderOverviewFragment);
}
