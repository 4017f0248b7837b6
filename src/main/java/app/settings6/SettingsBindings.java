/*
 * Static field injectors for SettingsFragment, where each setter writes one field directly. Go by
 * the targets, not the names: applyRepository sets authActivityResults, applyNavigator sets
 * pageViewTracker and applyViewModel sets router.
 */
package app.settings6;

import com.evsazo.shop.settings.ui.SettingsFragment;

import app.result.ActionResults;

import app.pageview.PageTracker;

public abstract class SettingsBindings {

    public static void applyRepository(SettingsFragment fragment, ActionResults resource) {
        fragment.authActivityResults = resource;
    }

    public static void applyNavigator(SettingsFragment fragment, PageTracker tracker) {
        fragment.pageViewTracker = tracker;
    }

    public static void applyViewModel(SettingsFragment fragment, AccountSettingsNavigation viewModel) {
        fragment.router = viewModel;
    }
}
