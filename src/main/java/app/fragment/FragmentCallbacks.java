package app.fragment;

import androidx.fragment.app.o_2;

public interface FragmentCallbacks {

    void onFragmentAttached(o_2 m);

    /**
     * Implementers decide the match; the interface gives no default.
     */
    boolean matchesRequest(int code, int id);
}
