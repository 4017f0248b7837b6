/*
 * Wraps ConsentActivity in an activity-result contract that takes no input and maps the returned
 * result code to ConsentResult.
 */
package com.evsazo.shop.basket2.consent.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import consentresult.ConsentResult

internal class ConsentContract {

    fun createContract(): ActivityResultContract<Unit, ConsentResult> = ConsentResultContract()

    private class ConsentResultContract : ActivityResultContract<Unit, ConsentResult>() {

        override fun createIntent(context: Context, input: Unit): Intent = ConsentActivity.createIntent(context)

        override fun parseResult(resultCode: Int, intent: Intent?): ConsentResult {
            // The returned intent is ignored; only 10003 means accepted, so RESULT_CANCELED (0)
            // from a plain finish or back press becomes Declined.
            val accepted = resultCode == 10003
            return if (accepted) {
                ConsentResult.Accepted
            } else {
                ConsentResult.Declined
            }
        }
    }

    companion object
}
