package referrer2

class ReferrerCodeParser {

    /**
     * Referrer codes that start with `tdr` are distilled to `TDR`.
     *
     * Referrer codes that contain `advnlpp` are distilled to `ADVNLPP`.
     *
     * Distillation is achieved by looking for the first non-letter
     * character and everything before that is considered the
     * referrer code. For example `TDR123xF` will be distilled to
     * `TDR`.
     */
    fun parseReferrerCode(code: String?) = when {
        // Checks ignore case, and the tdr prefix wins over advnlpp, so "tdrADVNLPP" gives "TDR". A
        // null code falls through and returns null.
        code?.startsWith("tdr", ignoreCase = true) ?: false -> "TDR"
        code?.contains("advnlpp", ignoreCase = true) ?: false -> "ADVNLPP"
        else -> {
            // "abc" has no non-letter and is returned unchanged. "123abc" gives "". Case is kept,
            // so "abc1" gives "abc".
            val nonLetterIndex = code?.indexOfFirst { !it.isLetter() } ?: -1
            if (code != null && nonLetterIndex >= 0) {
                code.substring(0, nonLetterIndex)
            } else {
                code
            }
        }
    }
}
