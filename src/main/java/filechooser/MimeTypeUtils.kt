/*
 * Turns accept-type strings into a set of MIME types with duplicates removed. Extensions that
 * MimeTypeMap knows, such as ".pdf", are looked up, other strings are normalized as MIME types,
 * and lookups that return null are dropped.
 */
package filechooser

import android.content.Intent
import android.webkit.MimeTypeMap

private fun mimeTypeOf(string: String): String? {
    val extension = string.split(".").last()
    val mimeTypeMap = MimeTypeMap.getSingleton()
    return when {
        mimeTypeMap.hasExtension(extension) -> {
            mimeTypeMap.getMimeTypeFromExtension(string.replace(".", ""))
        }
        else -> {
            Intent.normalizeMimeType(string)
        }
    }
}

internal fun Collection<String>.toMimeTypeSet(): Set<String> {
    return mapNotNull { mimeTypeOf(it) }.toSet()
}
