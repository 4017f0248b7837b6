/*
 * Static setters that write injected dependencies directly into the fields of a
 * PinCodeSetupActivity. Passing a null activity throws NullPointerException.
 */
package app.pinentry;

import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity;

import app.messages.MessageDispatcher;

import app.pageview.PageTracker;

import app.theme.ThemeApplier;

public abstract class PinCodeSetupBindings {
    public static void bindThemeApplier(PinCodeSetupActivity bindingObject, ThemeApplier value) {
        // The ThemeApplier is stored in the viewModelFactory field, not in a field named after its
        // type.
        bindingObject.viewModelFactory = value;
    }
    
    public static void bindPageTracker(PinCodeSetupActivity bindingObject, PageTracker value) {
        // The PageTracker goes into pageViewTracker.
        bindingObject.pageViewTracker = value;
    }
    
    public static void bindMessageDispatcher(PinCodeSetupActivity bindingObject, MessageDispatcher value) {
        // The MessageDispatcher goes into messageDisplayer.
        bindingObject.messageDisplayer = value;
    }
}
