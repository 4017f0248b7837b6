/*
 * Binds the authentication activity's layout. inflate turns the layout resource into views and
 * hands the root to bind, which looks up the toolbar and fragment container by id and wraps them
 * with the root in a binding. A caller either inflates fresh or binds a root it already inflated;
 * either way both children must be present, or bind throws before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.auth.R;

/**
 * Holds the views of the authentication activity's layout: its toolbar and the container the
 * login fragments go into.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final FrameLayout fragmentContainer;

    private ActivityAuthenticationBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must set getRoot() as the
     * activity's content itself.
     */
    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_authentication, null, false));
    }

    public static ActivityAuthenticationBinding bind(View view) {
        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (toolbar == null || fragmentContainer == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new ActivityAuthenticationBinding((LinearLayout) view, toolbar, fragmentContainer);
    }
}
