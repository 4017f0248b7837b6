package app.profile;

import s2.n0_2;

/**
 * Contract for the settings screen: the editor state, item add and select callbacks, a loading
 * flag and messages.
 */
public interface SettingsView {

    PersonalDetailsState getEditor();

    void onItemAdded(n0_2 value);

    void onItemSelected(n0_2 value);

    void setLoading(boolean loading);

    void showMessage(String str);
}
