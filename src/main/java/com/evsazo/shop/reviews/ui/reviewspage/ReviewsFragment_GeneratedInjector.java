package com.evsazo.shop.reviews.ui.reviewspage;

/** Fills a ReviewsFragment's injected fields; the fragment component implements it. */
public interface ReviewsFragment_GeneratedInjector {
  void injectReviewsFragment(ReviewsFragment reviewsFragment);
}
