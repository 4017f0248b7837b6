package app.settings3;

import androidx.fragment.app.o_2;
import com.evsazo.shop.settings.overview.SettingsDestination;

/**
 * Presenter side of the settings host; it is stored in the fragment's presenter field.
 */
public interface SettingsOverviewHostContract {

    void onCreate();

    void setFragmentManager(o_2 fragmentManager);

    void setMenuPresenter(SettingsDestination destination);
}
