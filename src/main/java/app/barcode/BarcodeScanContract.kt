/*
 * Adapts ZXing's CaptureActivity to the Activity Result API: createIntent delegates to
 * buildIntent, which sends both BarcodeOptions flags as intent extras, and parseResult turns the
 * returned intent into the scanned text.
 */
package app.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.journeyapps.barcodescanner.CaptureActivity

class BarcodeScanContract : ActivityResultContract<BarcodeOptions, String?>() {

    override fun createIntent(context: Context, input: BarcodeOptions): Intent {
        return buildIntent(context, input)
    }

    fun buildIntent(context: Context, input: BarcodeOptions): Intent {
        return Intent(context, CaptureActivity::class.java).apply {
            setAction("com.google.zxing.client.android.SCAN")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra("BEEP_ENABLED", input.isBeepEnabled)
            putExtra("SCAN_ORIENTATION_LOCKED", input.isOrientationLocked)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A cancelled or failed scan gives null rather than a partial result.
        if (resultCode != Activity.RESULT_OK) return null

        return intent
            ?.getStringExtra("SCAN_RESULT")
            ?.padUpcA(intent.getStringExtra("SCAN_RESULT_FORMAT"))
    }

    /**
     * A UPC-A code gets a leading zero, so "012345678905" becomes "0012345678905", thirteen
     * digits; any other or missing format passes through unchanged.
     */
    private fun String.padUpcA(type: String?): String = when (type) {
        "UPC_A" -> "0$this"
        else -> this
    }
}
