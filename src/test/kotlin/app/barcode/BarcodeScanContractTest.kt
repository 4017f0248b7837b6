/*
 * Checks how the barcode contract turns a scan result into a code: a UPC-A code gets a leading
 * zero to reach 13 digits, and an EAN-13 code is kept as it is.
 */
package app.barcode

import org.robolectric.RuntimeEnvironment
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeScanContractTest {
    @After
    fun tearDown() {
        // These static fields feed every CaptureActivity, so they are reset to keep other tests
        // from seeing a stale scan.
        CaptureActivity.scannedCode = null
        CaptureActivity.scannedFormat = null
    }

    /**
     * Sets the code and format the activity will return, launches it with the contract's intent
     * and parses the result code and intent it set.
     */
    private fun scan(code: String, format: String): String? {
        CaptureActivity.scannedCode = code
        CaptureActivity.scannedFormat = format
        val contract = BarcodeScanContract()
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), BarcodeOptions())
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).create().get()
        return contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @Test
    fun aUpcACodeIsPaddedTo13Digits() {
        // "012345678905" has 12 digits; with one zero in front it becomes the 13-digit
        // "0012345678905".
        assertEquals("0012345678905", scan("012345678905", "UPC_A"))
        assertEquals("8712345678906", scan("8712345678906", "EAN_13"))
    }
}
