package ads2

import l60.a_2

/**
 * Each key is added with its whole list of values before h() builds the result.
 */
fun Map<String, List<String>>.toMultimap(): a_2 = a_2.a_3().apply {
    entries.forEach { (key, value) ->
        g(key, value)
    }
}.h()
