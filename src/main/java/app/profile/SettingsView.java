/*
 * Contract for a personal details settings screen: editor access, item add and select callbacks,
 * loading state, and messages.
 */
package app.profile;

import androidx.compose.ui.text.input.TextFieldValue;

public interface SettingsView {

    PersonalDetailsState getEditor();

    void onItemAdded(TextFieldValue value);

    void onItemSelected(TextFieldValue value);

    void setLoading(boolean loading);

    void showMessage(String str);
}
