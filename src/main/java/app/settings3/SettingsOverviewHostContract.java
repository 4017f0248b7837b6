/*
 * Contract the host fragment drives: creation, receiving a FragmentManager and setting a menu
 * destination.
 */
package app.settings3;

import androidx.fragment.app.FragmentManager;
import com.evsazo.shop.settings.overview.SettingsDestination;

public interface SettingsOverviewHostContract {

    void onCreate();

    void setFragmentManager(FragmentManager fragmentManager);

    void setMenuPresenter(SettingsDestination destination);
}
