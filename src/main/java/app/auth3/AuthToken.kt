/*
 * Holds a token response's private token as a char array, plus a private code and a url, all
 * nullable.
 */
package app.auth3

data class AuthToken(
    val privateToken: CharArray?,
    private val code: String?,
    val url: String?
) {

    // Arrays are compared by content rather than by identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthToken

        // Two null tokens match, one null against one non-null never does, and otherwise the array
        // contents decide.
        if (privateToken != null) {
            if (other.privateToken == null) return false
            if (!privateToken.contentEquals(other.privateToken)) return false
        } else if (other.privateToken != null) return false
        if (code != other.code) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the array by content so equal tokens give equal hashes, as equals needs; with all
        // three fields null the result is 0.
        var result = privateToken?.contentHashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
