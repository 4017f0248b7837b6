// Stand-in for com.journeyapps.barcodescanner.CaptureActivity (zxing-android-embedded AAR). The
// camera is a device: the activity answers at once with the code that the test or the start command
// gives in [scannedCode] (or the intent's SCAN_RESULT extra), and cancels when there is none.
package com.journeyapps.barcodescanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = scannedCode ?: intent.getStringExtra(SCAN_RESULT)
        if (code == null) {
            setResult(RESULT_CANCELED)
        } else {
            val format = scannedFormat ?: intent.getStringExtra(SCAN_RESULT_FORMAT)
            setResult(RESULT_OK, Intent(intent.action).putExtra(SCAN_RESULT, code).putExtra(SCAN_RESULT_FORMAT, format))
        }
        finish()
    }

    companion object {
        private const val SCAN_RESULT = "SCAN_RESULT"
        private const val SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"

        /** The code the "camera" reads next, e.g. "012345678905", and its format, e.g. "UPC_A". */
        @JvmStatic var scannedCode: String? = null
        @JvmStatic var scannedFormat: String? = null
    }
}
