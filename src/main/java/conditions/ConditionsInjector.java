package conditions;

import com.evsazo.shop.settings.conditions.ui.ConditionsFragment;

/** Fills a ConditionsFragment's injected fields; the fragment component implements it. */
public interface ConditionsInjector {
  void inject(ConditionsFragment conditionsFragment);
}
