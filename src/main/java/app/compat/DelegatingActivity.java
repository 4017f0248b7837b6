/*
 * A base activity that routes content-view, menu, action-bar, title and lifecycle calls through an
 * AppCompat delegate when one exists, and otherwise through the plain FragmentActivity path. The
 * delegate is created in onCreate only if the AppCompat delegate class loads and the theme defines
 * colorPrimary. Each override checks the delegate field for null and takes one path. Every
 * lifecycle callback after onCreate calls super first and then the delegate, while onCreate runs
 * the delegate before super.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

public abstract class DelegatingActivity extends FragmentActivity {
    /**
     * Shared by all instances. It stays null until the first check and then records whether the
     * AppCompat delegate class could be loaded.
     */
    private static Boolean appCompatAvailable;
    /**
     * This stays null when AppCompat is absent or the theme lacks colorPrimary, and it is assigned
     * only in onCreate.
     */
    private DelegateHost delegate;

    @Override
    public void setContentView(int layoutResID) {
        // A call made before onCreate sees a null delegate and falls back to the framework
        // setContentView.
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.setContentView(layoutResID);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    @SuppressLint({"UnknownNullness"})
    public void setContentView(View view) {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.setContentView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.setContentView(view, params);
        } else {
            super.setContentView(view, params);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.addContentView(view, params);
        } else {
            super.addContentView(view, params);
        }
    }

    @Override
    public MenuInflater getMenuInflater() {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            return delegateHost.getMenuInflater();
        }
        return super.getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.invalidateOptionsMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onConfigurationChanged(newConfig);
        }
    }

    /**
     * In delegate mode this hides the support action bar and never falls back to the framework
     * bar, even when the support bar is null. Without a delegate it hides the framework bar if
     * there is one.
     */
    protected void hideActionBar() {
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            if (delegateHost.getSupportActionBar() != null) {
                this.delegate.getSupportActionBar().hide();
            }
        } else if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate is created and its onCreate runs before super.onCreate. This keeps its view
        // factory installed before FragmentActivity.onCreate does any work.
        if (hasColorPrimaryAttr(this)) {
            this.delegate = DelegateHost.create(this);
        }
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    static boolean hasColorPrimaryAttr(Activity activity) {
        // Only the class check is cached. The attribute lookup below runs again on each call,
        // because it depends on the activity's theme.
        if (appCompatAvailable == null) {
            try {
                // Reading the field loads the delegate class; the unreachable throw keeps the catch clause valid.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                int marker = AppCompatDelegate.loadMarker;
                appCompatAvailable = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                appCompatAvailable = Boolean.FALSE;
            }
        }
        // The cached Boolean is unboxed here, and the first block guarantees it is non-null by
        // this point.
        if (!appCompatAvailable) {
            return false;
        }
        // getIdentifier returns 0 when the app's package has no attr named colorPrimary. In that
        // case no delegate is made.
        int colorPrimaryAttr = activity.getResources().getIdentifier("colorPrimary", "attr", activity.getPackageName());
        if (colorPrimaryAttr == 0) {
            return false;
        }
        // The attribute is resolved against this activity's theme, and hasValue(0) is true only if
        // the theme sets it. The TypedArray is recycled before the result is returned.
        TypedArray values = activity.obtainStyledAttributes(new int[]{colorPrimaryAttr});
        boolean hasValue = values.hasValue(0);
        values.recycle();
        return hasValue;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onPostResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onDestroy();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        DelegateHost delegateHost = this.delegate;
        if (delegateHost != null) {
            delegateHost.onTitleChanged(title);
        }
    }
}
