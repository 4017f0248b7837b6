package referrer2

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import referrer.getReferrer

class ReferrerResolver(
    private val referrerCodeParser: ReferrerCodeParser,
    private val referringDomainParser: ReferringDomainParser
) {
    /**
     * The referrer comes from EXTRA_REFERRER read as a Uri and then stringified; it is null when
     * there is no intent or no such extra.
     */
    fun resolve(referrerCodeFull: String?, url: String?, intent: Intent?): Referrer {
        val referrer = intent?.let { IntentCompat.getParcelableExtra(it, Intent.EXTRA_REFERRER, Uri::class.java) }
            ?.toString()
        // The parsed code also feeds the SEO check, which returns false whenever a code is
        // present. For example, "tdr42" becomes "TDR", so the visit is never marked SEO.
        val referrerCode = referrerCodeParser.parseReferrerCode(referrerCodeFull)

        return Referrer(
            toUrl = url,
            referrer = referrer,
            referrerCodeFull = referrerCodeFull,
            referrerCode = referrerCode,
            isFromSeoChannel = referringDomainParser.isSeoReferrer(referrer, referrerCode)
        )
    }

    /**
     * getReferrer runs only when the url parses; otherwise referrerCodeFull is
     * null.
     */
    fun resolveUrl(url: String, intent: Intent?) = resolve(
        referrerCodeFull = url.toHttpUrlOrNull()?.getReferrer(),
        url = url,
        intent = intent
    )
}
