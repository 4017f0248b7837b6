/*
 * Declares the injection hook that fills in a CustomerServiceFragment's dependencies.
 */
package customerservice;

import com.evsazo.shop.customerservice.ui.CustomerServiceFragment;

public interface CustomerServiceFragmentInjector {
    void inject(CustomerServiceFragment fragment);
}
