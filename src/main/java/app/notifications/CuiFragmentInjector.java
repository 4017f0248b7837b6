/*
 * Static setters that inject dependencies into a CuiFragment by writing its fields directly. Each
 * setter assigns exactly one field and does no null check, so a later call overwrites an earlier
 * one and a null argument is stored as given. A null instance throws NullPointerException. The
 * setter names do not match the fields they fill, so the assignment in each body, not the name,
 * shows which dependency it sets.
 */
package app.notifications;

import com.evsazo.shop.cui.CuiFragment;

import app.result.ActionResults;

import app.messages.MessageDispatcher;

import filechooser.FileChooserContract;

import app.webview.TrackedUrlBuilder;
import app.webview.WebViewHost;
import app.webview.WebViewLoader;
import app.webview.WebViewModel;

import app.pageview.PageTracker;

import app.navigation.IntentRouter;

import app.settings6.AccountSettingsNavigation;

import app.url.WebshopUrlCreator;

public abstract class CuiFragmentInjector {


    /**
     * Fills the fragment's authenticationActivityResults field, not a field about ratings.
     */
    public static void setRatingsHandler(CuiFragment instance, ActionResults actionResults) {
        instance.authenticationActivityResults = actionResults;
    }

    public static void setStateHandler(CuiFragment instance, TrackedUrlBuilder trackedUrlBuilder) {
        instance.urlBuilder = trackedUrlBuilder;
    }

    public static void setSessionHandler(CuiFragment instance, FileChooserContract fileChooserContract) {
        instance.fileChooserResultContract = fileChooserContract;
    }

    public static void setTrackingHandler(CuiFragment instance, IntentRouter intentRouter) {
        instance.intentRouter = intentRouter;
    }

    /**
     * The WebViewLoader passed here is stored in loadUrlInteractor.
     */
    public static void setNavigationHandler(CuiFragment instance, WebViewLoader navigationHandler) {
        instance.loadUrlInteractor = navigationHandler;
    }

    /**
     * A MessageDispatcher fills the notificationHelper field.
     */
    public static void setEventHandler(CuiFragment instance, MessageDispatcher messageDispatcher) {
        instance.notificationHelper = messageDispatcher;
    }

    public static void setImageLoader(CuiFragment instance, PageTracker pageTracker) {
        instance.pageViewTracker = pageTracker;
    }

    public static void setLifecycleHandler(CuiFragment instance, AccountSettingsNavigation accountSettingsNavigation) {
        instance.settingsRouter = accountSettingsNavigation;
    }

    public static void setLayoutHandler(CuiFragment instance, WebViewHost.Factory factory) {
        instance.webViewHelperFactory = factory;
    }

    public static void setResultHandler(CuiFragment instance, WebViewModel.ViewModelFactory viewModelFactory) {
        instance.webViewModelFactory = viewModelFactory;
    }

    public static void setDialogHandler(CuiFragment instance, WebshopUrlCreator webshopUrlCreator) {
        instance.webshopUrlCreator = webshopUrlCreator;
    }
}
