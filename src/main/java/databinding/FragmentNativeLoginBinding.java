/*
 * Binds the password login layout to typed fields. bind looks up eleven child views by id in a
 * fixed order, stops at the first one missing, and then casts each array slot to its type when
 * building the binding. The order of the ids, the array indexes and the constructor parameters
 * therefore have to stay in step. There is no inflate method; callers bind a root they inflated
 * themselves, and it must be a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.auth.R;

/**
 * Holds the views of the password login layout: the user's name and e-mail, the password field,
 * the biometric switch, the buttons, the blocked-PIN notice and the loading indicator.
 */
public final class FragmentNativeLoginBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView aLoginTitle;

    public final TextView aLoginSubTitle;

    public final FrameLayout aLoginPasswordLayout;

    public final EditText aLoginPassword;

    public final Switch aLoginBiometricSwitch;

    public final TextView fasterLoginReminder;

    public final Button aLoginSubmitButton;

    public final Button aLoginForgotButton;

    public final Button aLoginNextButton;

    public final TextView loginPincodeBlockedLayout;

    public final ProgressBar aLoginLoading;

    private FragmentNativeLoginBinding(FrameLayout rootView, TextView aLoginTitle, TextView aLoginSubTitle,
            FrameLayout aLoginPasswordLayout, EditText aLoginPassword, Switch aLoginBiometricSwitch,
            TextView fasterLoginReminder, Button aLoginSubmitButton, Button aLoginForgotButton,
            Button aLoginNextButton, TextView loginPincodeBlockedLayout, ProgressBar aLoginLoading) {
        this.rootView = rootView;
        this.aLoginTitle = aLoginTitle;
        this.aLoginSubTitle = aLoginSubTitle;
        this.aLoginPasswordLayout = aLoginPasswordLayout;
        this.aLoginPassword = aLoginPassword;
        this.aLoginBiometricSwitch = aLoginBiometricSwitch;
        this.fasterLoginReminder = fasterLoginReminder;
        this.aLoginSubmitButton = aLoginSubmitButton;
        this.aLoginForgotButton = aLoginForgotButton;
        this.aLoginNextButton = aLoginNextButton;
        this.loginPincodeBlockedLayout = loginPincodeBlockedLayout;
        this.aLoginLoading = aLoginLoading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentNativeLoginBinding bind(View view) {
        // Sized to match the eleven ids below; adding an id without growing the array makes the
        // loop throw ArrayIndexOutOfBoundsException.
        View[] views = new View[11];
        int[] ids = {R.id.a_login_title, R.id.a_login_sub_title, R.id.a_login_password_layout, R.id.a_login_password,
                R.id.a_login_biometric_switch, R.id.faster_login_reminder, R.id.a_login_submit_button,
                R.id.a_login_forgot_button, R.id.a_login_next_button, R.id.login_pincode_blocked_layout, R.id.a_login_loading};
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Every view is required. The message gives the resource name of the missing id, not
            // of the root, so a failure points straight at the absent view.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Slot i holds the view for ids[i]; for example, views[3] is a_login_password and is cast
        // to EditText. A layout that gives an id a different widget class makes that cast throw
        // ClassCastException.
        return new FragmentNativeLoginBinding((FrameLayout) view, (TextView) views[0], (TextView) views[1],
                (FrameLayout) views[2], (EditText) views[3], (Switch) views[4], (TextView) views[5], (Button) views[6],
                (Button) views[7], (Button) views[8], (TextView) views[9], (ProgressBar) views[10]);
    }
}
