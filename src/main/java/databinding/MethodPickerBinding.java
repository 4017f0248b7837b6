/*
 * Binds the login method picker layout. bind finds the biometric, PIN code and password buttons
 * among the root's children and wraps them with the root, which must be a LinearLayout. There is
 * no inflate method, so callers bind a root they inflated themselves.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.auth.R;

/**
 * Holds the views of the login method picker: one button per method.
 */
public final class MethodPickerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button biometricButton;

    public final Button pincodeButton;

    public final Button passwordButton;

    private MethodPickerBinding(LinearLayout rootView, Button biometricButton, Button pincodeButton, Button passwordButton) {
        this.rootView = rootView;
        this.biometricButton = biometricButton;
        this.pincodeButton = pincodeButton;
        this.passwordButton = passwordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MethodPickerBinding bind(View view) {
        Button biometricButton = ViewBindings.findChildViewById(view, R.id.biometric_button);
        Button pincodeButton = ViewBindings.findChildViewById(view, R.id.pincode_button);
        Button passwordButton = ViewBindings.findChildViewById(view, R.id.password_button);
        // All three buttons are required. If any is missing, no binding is made and the error
        // gives the root view's resource name rather than the missing button's.
        if (biometricButton == null || pincodeButton == null || passwordButton == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new MethodPickerBinding((LinearLayout) view, biometricButton, pincodeButton, passwordButton);
    }
}
