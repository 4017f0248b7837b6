/*
 * Declares a contract for injecting dependencies into a SustainabilityInfoActivity.
 */
package app.product.sustainability;

import com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoActivity;

public interface SustainabilityInfoInjector {

   void inject(SustainabilityInfoActivity infoActivity);
}
