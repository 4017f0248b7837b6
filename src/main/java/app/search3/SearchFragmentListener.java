/*
 * Contract for objects that attach themselves to a SearchFragment.
 */
package app.search3;

import com.evsazo.shop.search.ui.SearchFragment;

public interface SearchFragmentListener {

    public abstract void attachTo(SearchFragment searchFragment);

}
