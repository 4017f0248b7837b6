package com.evsazo.shop.home.ui

import android.os.Looper
import app.deals.HomeBannerCarouselComponent
import app.fragment.MainTab
import app.session.Session
import app.session.SessionManager
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.storefront.ui.StorefrontDetailsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.internal.GeneratedComponentManager
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The home as the main shell joins it: a banner of the backend's home opens the page it links to (a storefront). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFragmentTest {
    private val backend = Backend().start().also {
        System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl)
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, it.baseUrl + "stand-in/remote-config")
    }

    @After
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
        FirebaseRemoteConfig.getInstance().reset()
        backend.stop()
    }

    @Test
    fun aHomeBannerOpensItsStorefront() {
        assertTrue(tapStorefrontBanner { it.isEnabled(Feature.STOREFRONT_PAGE) }.fragments.any { it is StorefrontDetailsFragment })
    }

    @Test
    fun withTheSimpleShopStorefrontTheBannerOpensTheServerDrivenStorefront() {
        val tab = tapStorefrontBanner { flags ->
            flags.setEnabled(Feature.STOREFRONT_PAGE, false)
            flags.setEnabled(Feature.STOREFRONT_SIMPLE_SHOP, true)
            true
        }
        assertTrue(tab.fragments.any { it is com.evsazo.shop.simple.storefront.StorefrontFragment })
    }

    /** Taps the home's storefront banner once [ready] holds for the app's flags; gives the home tab's fragments. */
    private fun tapStorefrontBanner(ready: (FeatureFlags) -> Boolean): androidx.fragment.app.FragmentManager {
        // The component has no accessors for its session manager and flags; a started app has a session (the launch refreshes it).
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        fun <T> member(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        member<SessionManager>("sessionManager").session = Session(null, "home", null)
        val flags = member<FeatureFlags>("featureFlags")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.findFragmentByTag(MainTab.HOME.parentTag)!!.childFragmentManager
        val home = tab.fragments.filterIsInstance<HomeFragment>().single()
        // The fragment's own view model, whose events it turns into navigation (the banner's tap sends this event).
        val viewModel = (home.javaClass.getDeclaredField("pageViewModel\$delegate").apply { isAccessible = true }.get(home) as Lazy<*>).value as HomeViewModel
        // The storefront page's flag comes from the backend's remote config.
        val end = System.currentTimeMillis() + 10_000
        while (!(ready(flags) && viewModel.uiState.value is HomeState.Success) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val banner = (viewModel.uiState.value as HomeState.Success).components.filterIsInstance<HomeBannerCarouselComponent>().single().banners.first()

        viewModel.onEvent(HomeAction2.CarouselBanner(banner.url, banner.m2HookId, banner.promoCode))
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }
}
