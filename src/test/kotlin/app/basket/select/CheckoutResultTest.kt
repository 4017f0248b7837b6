/*
 * Checks that a result the promo dialog sets under the "PreCheckoutSelectPromo" key, with a
 * "proceedToCheckout" flag, reaches the callback that listenForCheckoutResult registers on the
 * basket fragment. Both fragments live in the activity's fragment manager, so the result passes
 * through it.
 */
package app.basket.select

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutResultTest {

    @Test
    fun promoDialogResultReachesTheBasket() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val basket = Fragment()
        activity.supportFragmentManager.beginTransaction().add(basket, "basket").commitNow()
        var proceedToCheckout: Boolean? = null
        basket.listenForCheckoutResult { proceedToCheckout = it }

        val promoDialog = DialogFragment()
        promoDialog.show(basket.parentFragmentManager, "select-promo")
        // Runs the pending show transaction, so the dialog is added and started before it sets its
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        promoDialog.setFragmentResult("PreCheckoutSelectPromo", bundleOf("proceedToCheckout" to true))

        assertEquals(true, proceedToCheckout)
    }
}
