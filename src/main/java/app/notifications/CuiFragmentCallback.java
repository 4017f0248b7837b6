/*
 * Declares a single callback that receives a CuiFragment to attach.
 */
package app.notifications;

import com.evsazo.shop.cui.CuiFragment;

public interface CuiFragmentCallback {

    void attach(CuiFragment cuiFragment);
}
