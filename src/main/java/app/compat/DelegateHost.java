/*
 * A thin wrapper that forwards activity lifecycle, content-view, title, menu and action-bar calls
 * to an AppCompatDelegate made for one activity. create is the only place the delegate is
 * assigned, and the package-private constructor leaves it null. onCreate checks for null before
 * using the delegate. Every other method dereferences it directly, so those methods need an
 * instance built through create.
 */
package app.compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

class DelegateHost {
    private AppCompatDelegate delegate;

    DelegateHost() {
    }

    static DelegateHost create(Activity activity) {
        DelegateHost host = new DelegateHost();
        // The delegate is created with a null callback, so there is no AppCompatCallback hook.
        host.delegate = AppCompatDelegate.create(activity, null);
        return host;
    }

    void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate delegate = this.delegate;
        if (delegate != null) {
            // The view factory is installed before the delegate's own onCreate, so that layout
            // inflation goes through the delegate's factory from the start.
            delegate.installViewFactory();
            this.delegate.onCreate(savedInstanceState);
        }
    }

    void onPostCreate(Bundle savedInstanceState) {
        this.delegate.onPostCreate(savedInstanceState);
    }

    void onPostResume() {
        this.delegate.onPostResume();
    }

    void onStop() {
        this.delegate.onStop();
    }

    void onDestroy() {
        this.delegate.onDestroy();
    }

    void setContentView(int layoutResId) {
        this.delegate.setContentView(layoutResId);
    }

    void setContentView(View view) {
        this.delegate.setContentView(view);
    }

    void setContentView(View view, ViewGroup.LayoutParams params) {
        this.delegate.setContentView(view, params);
    }

    void addContentView(View view, ViewGroup.LayoutParams params) {
        this.delegate.addContentView(view, params);
    }

    /**
     * Title changes are forwarded as setTitle; the colour the activity receives is not passed on.
     */
    void onTitleChanged(CharSequence title) {
        this.delegate.setTitle(title);
    }

    void onConfigurationChanged(Configuration newConfig) {
        this.delegate.onConfigurationChanged(newConfig);
    }

    ActionBar getSupportActionBar() {
        return this.delegate.getSupportActionBar();
    }

    MenuInflater getMenuInflater() {
        return this.delegate.getMenuInflater();
    }

    void invalidateOptionsMenu() {
        this.delegate.invalidateOptionsMenu();
    }
}
