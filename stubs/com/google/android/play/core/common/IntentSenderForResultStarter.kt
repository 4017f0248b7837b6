// Stand-in for com.google.android.play.core.common.IntentSenderForResultStarter (Play core-common AAR).
package com.google.android.play.core.common

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

fun interface IntentSenderForResultStarter {
    fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    )
}
