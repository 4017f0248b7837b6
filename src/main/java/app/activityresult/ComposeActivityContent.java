/*
 * Installs Compose content as an activity's content view. setContent checks the first child of the
 * android.R.id.content container. An existing ComposeView there is reused with the new parent and
 * content. Otherwise a new ComposeView is configured, ensureViewTreeOwners runs on the decor view,
 * and only then is the view set as content with wrap-content size. setContent$default lets callers
 * leave the parent out.
 */
package app.activityresult;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o1_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionContext;

public abstract class ComposeActivityContent {
    private static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final void setContent(ComponentActivity activity, CompositionContext parent, Function2 content) {
        // getChildAt(0) returns null when the container is empty, which fails the instanceof check
        // and leads to a new ComposeView.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingComposeView;
        if (childAt instanceof ComposeView) {
            existingComposeView = (ComposeView) childAt;
        } else {
            existingComposeView = null;
        }
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(parent);
            existingComposeView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(activity, null, 0, 6, null);
            // Content and parent are set before setContentView.
            composeView.setParentCompositionContext(parent);
            composeView.setContent(content);
            ensureViewTreeOwners(activity);
            activity.setContentView(composeView, wrapContentParams);
        }
    }

    public static void setContent$default(ComponentActivity activity, CompositionContext parent, Function2 content, int mask,
            Object marker) {
        // Only bit 0 of mask is consulted: when it is set, null replaces parent.
        setContent(activity, (mask & 1) != 0 ? null : parent, content);
    }

    // Sets the view tree owners on the decor view where they are missing.
    private static final void ensureViewTreeOwners(ComponentActivity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Each pair checks the decor view with its a lookup and calls b with the activity only
        // when that lookup found nothing, so values already present are kept. This runs only on
        // the new-view path, never when an existing ComposeView is reused.
        if (n1_2.a(decorView) == null) {
            n1_2.b(decorView, activity);
        }
        if (o1_2.a(decorView) == null) {
            o1_2.b(decorView, activity);
        }
        if (b8.g_2.a(decorView) == null) {
            b8.g_2.b(decorView, activity);
        }
    }
}
