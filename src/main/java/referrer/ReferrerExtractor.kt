/*
 * Returns a URL's referrer query value, matching the parameter name without regard to case.
 */
package referrer

import okhttp3.HttpUrl

private fun Collection<String>.findIgnoringCase(search: String): String? = firstOrNull { it.equals(search, ignoreCase = true) }

fun HttpUrl.getReferrer(): String? {
  val keyFound = queryParameterNames
    .findIgnoringCase("referrer")?: return null
  // Only the first value of the first matching name is returned, and a parameter with no value
  // gives null.
  return queryParameterValues(keyFound)
    .first()
}
