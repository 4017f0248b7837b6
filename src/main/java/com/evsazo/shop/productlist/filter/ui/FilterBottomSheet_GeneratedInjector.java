package com.evsazo.shop.productlist.filter.ui;

/** Fills the filter sheet's injected fields; the fragment component implements it. */
public interface FilterBottomSheet_GeneratedInjector {
    void injectFilterBottomSheet(FilterBottomSheet filterBottomSheet);
}
