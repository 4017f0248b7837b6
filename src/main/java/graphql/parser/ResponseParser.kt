/*
 * Reads a GraphQL response from one streaming reader into a result object. parse walks the
 * top-level keys and hands data to an adapter derived from the operation, errors to parseErrors
 * and extensions to a generic reader. parseErrors calls parseError for each entry, which uses
 * parseLocations, parseLocation and parsePath. Every helper advances the same reader, so each must
 * read its whole value before the caller's loop moves on to the next key.
 */
package graphql.parser

import ab.f_2
import wa.a0_2
import wa.d_2
import wa.g_2
import wa.o_2
import wa.s_2
import java.util.UUID

object ResponseParser {
    private fun parseError(jsonReader: f_2): s_2 {
        jsonReader.l()
        var message: String = ""
        // locations, path and extensions stay null when their key is absent; message falls back to
        // an empty string when absent or when M0() gives null.
        var locations: MutableList<s_2.a_2>? = null
        var path: MutableList<*>? = null
        var nonStandardFields: MutableMap<String, Any?>? = null
        var extensions: Map<String, Any?>? = null

        while (jsonReader.hasNext()) {
            val nextName = jsonReader.c0()
            when (nextName) {
                "message" -> message = jsonReader.M0() ?: ""
                "locations" -> locations = parseLocations(jsonReader)
                "path" -> path = parsePath(jsonReader)
                "extensions" -> extensions = ab.a_2.d(jsonReader) as? Map<String, Any?>
                else -> {
                    // The map is created on the first unrecognised key only, so an error with only
                    // standard keys passes null for nonStandardFields.
                    if (nonStandardFields == null) {
                        nonStandardFields = mutableMapOf()
                    }
                    nonStandardFields[nextName] = ab.a_2.d(jsonReader)
                }
            }
        }
        jsonReader.t()
        return s_2(
            message,
            locations,
            path,
            extensions,
            nonStandardFields
        )
    }

    private fun parseLocation(jsonReader: f_2): s_2.a_2 {
        // A location missing line or column keeps -1 for it. Keys other than line and column fall
        // to the else branch, so they do not end the loop.
        var line = -1
        var column = -1
        jsonReader.l()
        while (jsonReader.hasNext()) {
            when (jsonReader.c0()) {
                "line" -> line = jsonReader.g0()
                "column" -> column = jsonReader.g0()
                else -> jsonReader.L()
            }
        }
        jsonReader.t()

        return s_2.a_2(
            line,
            column
        )
    }

    private fun parseLocations(jsonReader: f_2): MutableList<s_2.a_2>? {
        var list: MutableList<s_2.a_2>? = null
        // A NULL token yields null, while an empty array yields an empty list, so callers can tell
        // the two apart.
        if (jsonReader.peek() == f_2.a_2.NULL) {
            jsonReader.p1()
        } else {
            list = mutableListOf()
            jsonReader.r()
            while (jsonReader.hasNext()) {
                list.add(parseLocation(jsonReader))
            }
            jsonReader.n()
        }

        return list
    }

    private fun parseErrors(jsonReader: f_2): List<s_2> {
        val list: List<s_2>
        // Unlike parseLocations, a NULL here yields an empty list rather than null.
        if (jsonReader.peek() == f_2.a_2.NULL) {
            jsonReader.p1()
            list = emptyList()
        } else {
            val errors = mutableListOf<s_2>()
            jsonReader.r()
            while (jsonReader.hasNext()) {
                errors.add(parseError(jsonReader))
            }
            jsonReader.n()
            list = errors
        }
        return list
    }

    private fun parsePath(jsonReader: f_2): MutableList<*>? {
        var list: MutableList<*>? = null
        if (jsonReader.peek() == f_2.a_2.NULL) {
            jsonReader.p1()
        } else {
            val arrayList = mutableListOf<Any>()
            jsonReader.r()
            while (jsonReader.hasNext()) {
                when (jsonReader.peek()) {
                    // NUMBER and LONG entries are stored through g0() as Int, as in parseLocation.
                    // Any other entry goes through M0(), and the !! makes a null entry throw.
                    f_2.a_2.NUMBER, f_2.a_2.LONG -> arrayList.add(jsonReader.g0())
                    else -> arrayList.add(jsonReader.M0()!!)
                }
            }
            jsonReader.n()
            list = arrayList
        }
        return list
    }

    /**
     * jsonReader.use closes the reader when the block ends, whether it returns or throws.
     */
    fun <D : a0_2.a_2> parse(
        jsonReader: f_2,
        operation: a0_2<D>,
        customScalarAdapters: o_2,
    ): g_2<D> = jsonReader.use {
        // errors stays null when the key is absent but becomes an empty list for an explicit null.
        // Unknown top-level keys fall to the else branch.
        var data: D? = null
        var errors: List<s_2>? = null
        var extensions: Map<String, Any?>? = null
        jsonReader.l()
        while (jsonReader.hasNext()) {
            when (jsonReader.c0()) {
                "data" -> data = d_2.b(operation.b())
                    .a(jsonReader, customScalarAdapters)

                "errors" -> errors = parseErrors(jsonReader)
                "extensions" -> extensions = ab.a_2.d(jsonReader) as? Map<String, Any?>
                else -> jsonReader.L()
            }
        }
        jsonReader.t()
        g_2.a_2(
            operation,
            UUID.randomUUID(),
            data
        )
            .c(errors)
            .d(extensions)
            .b()
    }
}
