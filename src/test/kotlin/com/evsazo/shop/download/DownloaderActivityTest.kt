/*
 * Holds two tests around file downloads. In the first, DownloaderActivity gets a URL, file name
 * and title, and the download must be enqueued in DownloadManager and the activity finished. In
 * the second, with start.DownloadService as a shadow, ACTION_DOWNLOAD_COMPLETE is broadcast twice
 * for the same id. Exactly one ACTION_VIEW activity must start, carrying the type registered for
 * that id.
 */
package com.evsazo.shop.download

import android.app.DownloadManager
import backend.Backend
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** File downloads: the downloader, injected by the app's activity component, hands the file to the system's download manager and closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloaderActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFileGoesToTheDownloadManagerAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val url = backend.baseUrl + "nl/nl/klantenservice/invoice.pdf"
        val intent = DownloaderActivity.createIntent(app, url, "invoice.pdf", "invoice")
        val activity = Robolectric.buildActivity(DownloaderActivity::class.java, intent).setup().get()

        // Robolectric's DownloadManager keeps enqueued requests, so a query returns them;
        // moveToFirst is false if nothing was enqueued.
        val downloads = app.getSystemService(DownloadManager::class.java)!!.query(DownloadManager.Query())
        assertTrue(downloads.moveToFirst())
        assertEquals(url, downloads.getString(downloads.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        // setup() runs onCreate through onResume, so a finish called along that path already shows
        // here.
        assertTrue(activity.isFinishing)
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [start.DownloadService::class])
    fun aFinishedDownloadOpensInTheAppForItsTypeOnce() {
        val app = RuntimeEnvironment.getApplication()
        val id = app.getSystemService(DownloadManager::class.java)!!.enqueue(DownloadManager.Request(android.net.Uri.parse(backend.baseUrl + "f.pdf")))
        start.DownloadService.mimeTypes[id] = "application/pdf"
        // setPackage limits the broadcast to this app's receivers; the extra carries the id
        // enqueued above.
        val done = android.content.Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)

        // The system may report the same finished download twice; it opens once.
        repeat(2) { app.sendBroadcast(done) }
        // Idling delivers both queued broadcasts before the started activities are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val opened = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // Each nextStartedActivity call removes one entry, so a second read of null proves that
        // only one activity was started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedActivity)
    }
}
