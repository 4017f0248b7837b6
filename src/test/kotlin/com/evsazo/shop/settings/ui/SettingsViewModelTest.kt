/*
 * Checks cache clearing on the fixture-built view model: a file written under the app's cache
 * directory must be gone, and a toast must confirm it.
 */
package com.evsazo.shop.settings.ui

import android.os.Looper
import android.widget.TextView
import app.messages.ViewIds
import app.session.AccountFixture
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun clearingTheCacheEmptiesTheCacheFolderAndSaysSo() {
        val accounts = AccountFixture(backend)
        // The file sits in a subfolder, so the check shows that clearing reaches below the cache
        // directory's top level.
        val cached = File(context.cacheDir, "images/p001.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val viewModel = settingsViewModel(context, accounts)

        viewModel.onItemClick(SettingsAction.PreferenceAction.ClearCache)
        // Idling runs the posted work that shows the toast.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(cached.exists())
        // The toast's text is read from its custom view's action label, not from a plain toast
        // message.
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ViewIds.actionLabel)!!
        assertEquals("Cache cleared", message.text.toString())
    }
}
