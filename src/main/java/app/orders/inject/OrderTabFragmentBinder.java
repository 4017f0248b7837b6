/*
 * Static field injectors for OrderTabFragment: each method writes one dependency straight into one
 * field of the given fragment, with no null check, and a later call overwrites an earlier one. The
 * method names do not describe what they set; the parameter type and the assigned field do, as
 * when setPaymentListener stores RemoteSettings.
 */
package app.orders.inject;

import com.evsazo.shop.orders.ui.tabs.OrderTabFragment;

import app.navigation.IntentRouter;
import app.url.UrlRouter2;
import app.url.WebshopUrlCreator;
import app.webview.TrackedUrlBuilder;
import app.webview.WebViewHost;
import app.webview.WebViewLoader;
import filechooser.FileChooserContract;
import app.settings.RemoteSettings;

public abstract class OrderTabFragmentBinder {
    /**
     * These direct writes need every assigned OrderTabFragment field to be visible from
     * app.orders.inject, so making any of them private breaks this class.
     */
    public static void setTrackingListener(OrderTabFragment fragment, TrackedUrlBuilder urlBuilder) {
        fragment.bolUrlBuilder = urlBuilder;
    }

    public static void setOrderSummary(OrderTabFragment fragment, FileChooserContract fileChooserResultContract) {
        fragment.fileChooserResultContract = fileChooserResultContract;
    }

    public static void setNavigator(OrderTabFragment fragment, IntentRouter intentRouter) {
        fragment.intentRouter = intentRouter;
    }

    public static void setOrderFilter(OrderTabFragment fragment, WebViewLoader loadUrlInteractor) {
        fragment.loadBolUrlInteractor = loadUrlInteractor;
    }

    public static void setPaymentListener(OrderTabFragment fragment, RemoteSettings remoteSettings) {
        fragment.remoteSettings = remoteSettings;
    }

    public static void setOrderSorter(OrderTabFragment fragment, UrlRouter2 pageUrlResolver) {
        fragment.pageUrlResolver = pageUrlResolver;
    }

    public static void setReturnListener(OrderTabFragment fragment, WebViewHost.Factory webViewHelperFactory) {
        fragment.webViewHelperFactory = webViewHelperFactory;
    }

    public static void setOrderPresenter(OrderTabFragment fragment, WebshopUrlCreator webshopUrlCreator) {
        fragment.webshopUrlCreator = webshopUrlCreator;
    }
}
