/*
 * Callback interface: told when a fragment manager attaches, and asked whether a code and an id
 * match a request.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public interface FragmentCallbacks {

    void onFragmentAttached(FragmentManager m);

    boolean matchesRequest(int code, int id);
}
