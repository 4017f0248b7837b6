package com.evsazo.shop.auth.ui.login

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.session.submitWebLogin
import backend.Backend
import com.evsazo.shop.launch.ui.LaunchActivity
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 69 and 79 as the app opens them: the login screen, injected by the app component, logs the catalog's test account in through the backend's web login page, and its gate then shows the recognised user's login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AuthenticationActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWebLoginPageLogsTheTestAccountInAndTheGateTurnsToTheRecognisedUsersLogin() {
        val app = RuntimeEnvironment.getApplication()
        // The app starts as from the launcher, which loads its anonymous session.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).nextStartedActivity != null }

        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createLoginIntent(app)).setup().get()
        idleUntil { activity.findViewById<WebView>(pd.R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = activity.findViewById<WebView>(pd.R.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, "/web/login?token=" in page)
        assertFalse(activity.isFinishing)

        // What the shop's page does with the password typed into it: it sends the browser to the app's redirect.
        val password = backend.shop.account["password"].toString().trim('"')
        val redirect = submitWebLogin(backend, page, password)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        idleUntil { activity.supportFragmentManager.findFragmentByTag("AUTH_FRAG_TAG") is NativeLoginFragment }

        // Logged in, the gate turns the screen to the recognised user's login (password and biometrics).
        assertTrue(activity.sessionManager.isLoggedIn())
        assertEquals("Test Customer", activity.sessionManager.getName())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AUTH_FRAG_TAG") is NativeLoginFragment)
    }
}
