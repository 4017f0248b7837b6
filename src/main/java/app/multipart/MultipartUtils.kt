/*
 * Parses the boundary from a Content-Type value, tests for a multipart response, and streams each
 * part's body as a Flow read by MultipartReader, which is closed when the flow ends.
 */
package app.multipart

import an0.g_2
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import xa.e_2
import xa.i_2

internal fun extractBoundary(contentType: String?): String? = parseBoundary(contentType)

private fun parseBoundary(contentType: String?): String? {
    if (contentType == null) return null
    return contentType.split(';').map { it.trim() }.run {
        // limit = 2 keeps any '=' inside the value, so 'multipart/mixed; boundary="a=b"' yields
        // a=b once the quotes are trimmed.
        val boundaryParam = firstOrNull { it.startsWith("boundary=") }?.split('=', limit = 2)
        val boundaryStr = boundaryParam?.getOrNull(1)?.trim('"', '\'')
        boundaryStr
    }
}

internal fun i_2.isMultipart(): Boolean {
    val contentType = e_2.a(b(), "Content-Type")
    // A missing header counts as not multipart, and the prefix match ignores case.
    return contentType?.startsWith("multipart/", ignoreCase = true) ?: false
}

internal fun readParts(response: i_2): Flow<g_2> {
    // Held outside the flow builder so onCompletion can reach it, and null until collection
    // starts.
    var reader: MultipartReader? = null
    return flow<g_2> {
        val source = response.a()!!
        val boundary = extractBoundary(e_2.a(response.b(), "Content-Type"))
            ?: throw ApolloException("Expected the Content-Type to have a boundary parameter")
        reader = MultipartReader(source, boundary)
        while (true) {
            val part = reader!!.nextPart() ?: break
            emit(part.body)
        }
    }.onCompletion {
        // Release the reader when the parts end, fail or are cancelled, ignoring any failure while
        // closing it; a failure still reaches the collector
        runCatching { reader?.close() }
    }
}
