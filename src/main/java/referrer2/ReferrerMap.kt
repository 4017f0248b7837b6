/*
 * Adds referrer fields to a parameter map, either into a fresh copy or in place. A null referrer
 * adds nothing, codes are added only when non-empty, and put overwrites any existing value.
 */
package referrer2

fun Map<String, String?>.copyWithReferrer(referrer: Referrer?): Map<String, String?> = toMutableMap().apply {
    putReferrerParams(referrer)
}

fun MutableMap<String, in String>.putReferrerParams(referrer: Referrer?) {
    if (referrer != null) {
        if (!referrer.referrerCodeFull.isNullOrEmpty()) {
            put("referrerCodeFull", referrer.referrerCodeFull)
        }
        if (!referrer.referrerCode.isNullOrEmpty()) {
            put("referrerCode", referrer.referrerCode)
        }
        if (referrer.isFromSeoChannel) {
            put("seoChannel", "seo-app")
        }
    }
}
