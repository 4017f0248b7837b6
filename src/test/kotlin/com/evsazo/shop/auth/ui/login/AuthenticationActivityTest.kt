package com.evsazo.shop.auth.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.messages.ViewIds as ToastIds
import androidx.biometric.BiometricManager
import android.os.Looper
import android.webkit.WebView
import app.session.submitWebLogin
import backend.Backend
import com.evsazo.shop.auth.R
import com.evsazo.shop.launch.ui.LaunchActivity
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login screen as the app opens it, injected by the app component, logs the catalog's test account in through the backend's web login page, offers the login methods (the PIN through its set-up), and closes once with the result. */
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

    private val app get() = RuntimeEnvironment.getApplication()
    private val password get() = backend.shop.account["password"].toString().trim('"')

    /** The text of the app's last confirmation toast (its own layout). */
    private fun confirmation() = ShadowToast.getLatestToast().view?.findViewById<TextView>(ToastIds.actionLabel)?.text?.toString()

    private fun openLogin() = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createLoginIntent(app)).setup().get()

    /** The app starts as from the launcher, which loads its anonymous session; the login screen opens on the web login. */
    private fun webLogin(): AuthenticationActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).nextStartedActivity != null }

        val activity = openLogin()
        idleUntil { activity.findViewById<WebView>(pd.R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = activity.findViewById<WebView>(pd.R.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, "/web/login?token=" in page)
        assertFalse(activity.isFinishing)

        // What the shop's page does with the password typed into it: it sends the browser to the app's redirect.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, submitWebLogin(backend, page, password)))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    @Test
    fun theWebLoginPageLogsTheTestAccountInOffersTheMethodsAndClosesTheScreenOnce() {
        val activity = webLogin()

        // The web login stays on the screen: the method picker offers the PIN besides the password.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AUTH_FRAG_TAG") is WebLoginFragment)
        val picker = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, picker.requireViewById<View>(R.id.pincode_button).visibility)
        picker.requireViewById<View>(R.id.password_button).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Logged in as Test Customer", confirmation())
        assertTrue(activity.sessionManager.isLoggedIn())
    }

    @Test
    fun choosingThePinOpensItsSetUpAndItsReturnEndsTheLogin() {
        val activity = webLogin()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.pincode_button).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val setUp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PinCodeSetupActivity::class.java.name, setUp.intent.component?.className)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(setUp.intent, Activity.RESULT_OK, null)
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Logged in as Test Customer", confirmation())
    }

    @Test
    fun withBiometricHardwareTheRecognisedUsersSwitchStoresTheChoiceAndTheFingerLogsIn() {
        BiometricManager.setHardware("success")
        try {
            val web = webLogin()
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.password_button).performClick()
            idleUntil { web.isFinishing }

            // Logged in, the login screen shows the recognised user's login with the biometric switch.
            val native = openLogin()
            idleUntil { native.supportFragmentManager.findFragmentByTag("AUTH_FRAG_TAG") is NativeLoginFragment }
            val switch = native.requireViewById<Switch>(R.id.a_login_biometric_switch)
            assertTrue(switch.isShown)
            switch.isChecked = true
            native.requireViewById<EditText>(R.id.a_login_password).setText(password)
            native.requireViewById<View>(R.id.a_login_submit_button).performClick()
            idleUntil { native.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(native).resultCode)

            // The stored choice: the next login asks the finger; an unrecognised one is said and keeps the screen.
            BiometricManager.setHardware("failure")
            val refused = openLogin()
            idleUntil { ShadowToast.getTextOfLatestToast() == "Not recognised" }
            assertEquals("Not recognised", ShadowToast.getTextOfLatestToast())
            assertFalse(refused.isFinishing)

            BiometricManager.setHardware("success")
            val finger = openLogin()
            idleUntil { finger.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(finger).resultCode)
            assertEquals("Logged in as Test Customer", confirmation())
        } finally {
            BiometricManager.setHardware("none")
        }
    }
}
