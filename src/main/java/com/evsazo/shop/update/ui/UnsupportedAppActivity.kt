/*
 * Shows a blocking screen telling the user the app can no longer be used, with its title,
 * description and button label passed in as intent extras. createIntent packs those extras and the
 * launch flags, and onCreate reads them back to render UnsupportedAppScreen. The single button
 * either opens the Play Store listing or opens the website through a browser chooser, depending on
 * the updatable flag, and then closes the activity.
 */
package com.evsazo.shop.update.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import app.startup.openInBrowserChooser
import androidx.activity.compose.setContent
import logging.Logger
import resources.StringRes
import app.theme.ThemedContainer
import app.update.ui.UnsupportedAppScreen

internal class UnsupportedAppActivity : AppCompatActivity() {

    private fun shouldOpenPlayStore(): Boolean {
        // The extra defaults to true when it is absent, so an intent not built by createIntent
        // sends the user to the Play Store.
        return intent.getBooleanExtra(ARG_IS_APP_UPDATABLE, true)
    }

    private fun onActionClicked() {
        if (shouldOpenPlayStore())
            openPlayStore()
        else
            openWebsite()
        // The activity finishes even when no app could handle the link, because both open methods
        // catch ActivityNotFoundException and only log it.
        finish()
    }

    private fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL)))
        } catch (e: ActivityNotFoundException) {
            Logger.instance.error(e, "Play store not found")
        }
    }

    private fun openWebsite() {
        try {
            val uri = Uri.parse(WEBSITE_URL)
            val title = getString(StringRes.chooserTitle)
            openInBrowserChooser(uri, title)
        } catch (e: ActivityNotFoundException) {
            Logger.instance.error(e, "No Intent available to open store.example website")
        }
    }

    // region General

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContainer {
                // requireNotNull throws IllegalArgumentException when the extra is missing, so a
                // null title, description or action passed to createIntent crashes the activity
                // here.
                val title = requireNotNull(intent.getCharSequenceExtra(ARG_TITLE)?.toString())
                val description = requireNotNull(intent.getCharSequenceExtra(ARG_DESCRIPTION)?.toString())
                val action = requireNotNull(intent.getCharSequenceExtra(ARG_ACTION)?.toString())
                // Keying remember on the activity keeps the same function reference across
                // recompositions.
                val onActionClicked = remember(this) { this::onActionClicked }
                UnsupportedAppScreen(title, description, action, onActionClicked)
            }
        }
    }

    // endregion

    companion object {

        private const val WEBSITE_URL = "https://www.store.example"
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.store"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_IS_APP_UPDATABLE = "ARG_IS_APP_UPDATABLE"

        fun createIntent(context: Context,
                         title: CharSequence?,
                         description: CharSequence?,
                         action: CharSequence?,
                         isAppUpdatable: Boolean): Intent {
            return Intent(context, UnsupportedAppActivity::class.java).apply {
                putExtra(ARG_TITLE, title)
                putExtra(ARG_DESCRIPTION, description)
                putExtra(ARG_ACTION, action)
                putExtra(ARG_IS_APP_UPDATABLE, isAppUpdatable)
                // NO_HISTORY keeps the screen off the back stack once the user leaves it, NEW_TASK
                // allows starting it from a non-activity context, and CLEAR_TASK together with
                // NEW_TASK clears the existing task so this is the only activity left.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

    }

}
