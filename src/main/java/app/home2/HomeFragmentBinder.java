/*
 * Contract with one method that receives a HomeFragment to bind.
 */
package app.home2;

import com.evsazo.shop.home.ui.HomeFragment;

public interface HomeFragmentBinder {

    void bindFragment(HomeFragment fragment);
}
