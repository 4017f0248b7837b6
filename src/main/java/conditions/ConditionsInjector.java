/*
 * Lets a component fill a ConditionsFragment's injected fields in one call.
 */
package conditions;

import com.evsazo.shop.settings.conditions.ui.ConditionsFragment;

public interface ConditionsInjector {
    void inject(ConditionsFragment fragment);
}
