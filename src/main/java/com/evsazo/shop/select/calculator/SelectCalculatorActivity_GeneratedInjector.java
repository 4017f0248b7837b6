package com.evsazo.shop.select.calculator;

/** Fills a SelectCalculatorActivity's injected fields; the activity component implements it. */
public interface SelectCalculatorActivity_GeneratedInjector {
  void injectSelectCalculatorActivity(SelectCalculatorActivity selectCalculatorActivity);
}
