package productdetails;

import com.evsazo.shop.pdp.ProductDetailsFragment;

/** Fills a ProductDetailsFragment's injected fields; the fragment component implements it. */
public interface ProductDetailsComponent {
  void inject(ProductDetailsFragment productDetailsFragment);
}
