/*
 * Starts a system DownloadManager download for a URL passed in an intent, handling the
 * storage-write permission first where needed, and then closes itself. Callers build the intent
 * with createIntent, which sets the action and the url, name and type extras that onCreate reads;
 * any other action finishes the activity at once. onCreate records analytics before the permission
 * check, so tracking happens even when the download never starts. Control then runs through
 * checkPermissionAndDownload, an optional rationale dialog, permissionLauncher and
 * handlePermissionResult, and each branch ends in startDownload or finish.
 */
package com.evsazo.shop.download

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.CookieManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import dialog.StateDialogBuilder
import javax.inject.Inject
import resources.StringRes as Strings

@AndroidEntryPoint
class DownloaderActivity : Hilt_DownloaderActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var url: String
    private lateinit var fileName: String
    private var downloadType: String? = null

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED,
     * which the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handlePermissionResult(isGranted)
        }

    private fun startDownload() {
        // The request carries the WebView cookie store's cookies for this URL as a Cookie header.
        // The file is saved under fileName in the public Downloads directory, with a notification
        // shown while it runs and after it completes.
        val downloadRequest = DownloadManager.Request(Uri.parse(url))
            .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription(getString(Strings.downloadDescription))
        // The activity finishes right after enqueueing, and the system service carries on with the
        // transfer; a missing DownloadManager throws here.
        requireNotNull(getSystemService<DownloadManager>()).enqueue(downloadRequest)
        finish()
    }

    private fun trackDownload() {
        val params = analyticsParams
        analyticsTracker.trackScreen(ScreenView(AdobeAnalyticsState(GenericPageName, params)))
        // A null or any other type records only the screen view above.
        if (downloadType == DownloaderTypeEbook) {
            // Map plus returns a new map, so the shared analyticsParams stays unchanged, and this
            // entry wins over any existing key of the same name.
            val paramsWithEbook = params + mapOf("eventEbookDownloads" to "event11")
            analyticsTracker.trackAction(
                AnalyticsAction(
                    AdobeAnalyticsAction(
                        "Ebook",
                        paramsWithEbook,
                    ),
                ),
            )
        }
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startDownload()
        } else {
            finish()
        }
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun showRationaleDialog() {
        // The dialog is set non-cancelable, and its only button launches the permission request.
        StateDialogBuilder(this)
            .setTitle(Strings.storagePermissionTitle)
            .setMessage(getString(Strings.storagePermissionMessage, fileName))
            .setCancelable(false)
            .setPositiveButton(Strings.storagePermissionConfirm) { _, _ -> requestStoragePermission() }
            .setCancelable(false)
            .show()
    }

    private fun checkPermissionAndDownload() {
        // Q and later count as permitted, so the download starts there without checking the grant.
        val isAboveAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val isPermissionGranted =
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED

        val shouldShowRationaleDialog = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

        // Order matters: on API 28 with the permission refused once, shouldShowRationaleDialog is
        // true and the dialog appears; on a first request it is false and the system prompt opens
        // directly.
        when {
            isAboveAndroidQ || isPermissionGranted -> startDownload()

            shouldShowRationaleDialog -> showRationaleDialog()

            else -> requestStoragePermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.action == ActionDownload) {
            // A missing url or name extra throws IllegalArgumentException and ends the activity
            // with a crash; the type extra is optional.
            url = requireNotNull(intent.getStringExtra(KeyUrl))
            fileName = requireNotNull(intent.getStringExtra(KeyName))
            downloadType = intent.getStringExtra(KeySource)
            trackDownload()
            checkPermissionAndDownload()
        } else {
            finish()
        }
    }

    companion object {
        private const val ActionDownload = "ACTION_DOWNLOAD"
        private const val KeyUrl = "url"
        private const val KeyName = "name"
        private const val KeySource = "type"
        private const val GenericPageName = "Downloader"
        private const val DownloaderTypeEbook = "ebook"
        /**
         * Built once for the class and shared by every instance.
         */
        private val analyticsParams = pageParams(GenericPageName)

        /**
         * downloadType may be null, which bundleOf stores as a null extra, so onCreate reads it
         * back as null.
         */
        fun createIntent(
            context: Context,
            url: String,
            fileName: String,
            downloadType: String?,
        ) =
            Intent(context, DownloaderActivity::class.java).apply {
                action = ActionDownload
                putExtras(
                    bundleOf(
                        KeyUrl to url,
                        KeyName to fileName,
                        KeySource to downloadType,
                    ),
                )
            }
    }
}
