package com.evsazo.shop.settings.overview

import androidx.fragment.app.Fragment
import app.injection.SettingsNavigator
import app.settings3.SettingsOverviewIds
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import org.robolectric.Robolectric

/** The account tab's host in an activity, with [page] in its detail pane as the tab's rows open their pages. */
fun accountTabShowing(page: Fragment): SettingsOverviewHostFragment {
    val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
    val host = SettingsOverviewHostFragment.newInstance()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    (host.router as SettingsNavigator).showDetail(page)
    host.childFragmentManager.executePendingTransactions()
    return host
}

/** The page in the tab's detail pane. */
val SettingsOverviewHostFragment.detail: Fragment
    get() = childFragmentManager.findFragmentById(SettingsOverviewIds.footerId)!!
