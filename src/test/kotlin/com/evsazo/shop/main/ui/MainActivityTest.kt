package com.evsazo.shop.main.ui

import android.os.Looper
import app.fragment.MainTab
import app.main.MainResourceIds
import app.navigation4.Destination
import com.evsazo.shop.game.ui.GameActivity
import com.evsazo.shop.pdp.ProductDetailsFragment
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import android.app.AlertDialog
import android.widget.ListView
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main shell opens on the home tab of its five; choosing Account attaches the account tab and detaches home,
 * and choosing Basket then shows the basket (not home).
 * Back on a product page opened in the shell returns to the tab's root instead of closing the app.
 * The licences' destination lists the libraries the app is built with, each opening its licence.
 * The game's destination (the home footer's animation) opens the game.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun choosingATabAttachesItsParent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(MainResourceIds.mainToolbarId)!!
        val fragments = activity.supportFragmentManager
        assertEquals(5, bar.menu.size())
        assertEquals(MainTab.HOME.menuItemId, bar.selectedItemId)

        bar.selectedItemId = MainTab.SETTINGS.menuItemId
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainTab.SETTINGS.menuItemId, bar.selectedItemId)
        assertFalse(fragments.findFragmentByTag(MainTab.SETTINGS.parentTag)!!.isDetached)
        assertTrue(fragments.findFragmentByTag(MainTab.HOME.parentTag)!!.isDetached)

        // From one side tab to another: the previous switch is popped and the new one committed in one batch.
        bar.selectedItemId = MainTab.BASKET.menuItemId
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainTab.BASKET.menuItemId, bar.selectedItemId)
        assertFalse(fragments.findFragmentByTag(MainTab.BASKET.parentTag)!!.isDetached)
        assertTrue(fragments.findFragmentByTag(MainTab.SETTINGS.parentTag)!!.isDetached)
        assertTrue(fragments.findFragmentByTag(MainTab.HOME.parentTag)!!.isDetached)
    }

    @Test
    fun backLeavesAProductPageForTheTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.HOME.parentTag)!!.childFragmentManager
        activity.marcoPolo.navigate(Destination.ProductPage("p009"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.fragments.any { it is ProductDetailsFragment })

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertFalse(home.fragments.any { it is ProductDetailsFragment })
    }

    @Test
    fun theGameDestinationOpensTheGame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.marcoPolo.navigate(Destination.Game, null)
        assertEquals(GameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theLicensesListTheLibrariesEachOpeningItsLicense() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.marcoPolo.navigate(Destination.Licenses, null)
        val licenses = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = licenses.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val retrofit = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Retrofit" }
        list.performItemClick(null, retrofit, 0)

        val license = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(license.requireViewById<TextView>(android.R.id.message).text.contains("apache.org/licenses/LICENSE-2.0"))
    }
}
