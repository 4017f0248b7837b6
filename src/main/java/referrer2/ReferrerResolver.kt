package referrer2

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import okhttp3.HttpUrl
import referrer.ReferrerExtractor

class ReferrerResolver(
    private val referrerCodeParser: ReferrerCodeParser,
    private val referringDomainParser: ReferringDomainParser
) {
    fun resolve(referrerCodeFull: String?, url: String?, intent: Intent?): Referrer {
        // Null when the intent is null or carries no EXTRA_REFERRER Uri.
        val referrer = intent?.let { IntentCompat.getParcelableExtra(it, Intent.EXTRA_REFERRER, Uri::class.java) }
            ?.toString()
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
     * ReferrerExtractor runs only when HttpUrl.k.f(url) is non-null; otherwise referrerCodeFull is
     * null.
     */
    fun resolveUrl(url: String, intent: Intent?) = resolve(
        referrerCodeFull = HttpUrl.k.f(url)?.let(ReferrerExtractor::getReferrer),
        url = url,
        intent = intent
    )
}
