// Stand-in for com.urbanairship.channel.AirshipChannel and TagEditor (Airship SDK, not served): the
// device's push channel, its id made at take-off, and the tags pushes are addressed by. Nothing is
// sent to a server; each tag change is logged.
package com.urbanairship.channel

import android.util.Log
import java.util.UUID

class AirshipChannel internal constructor() {
    val id: String = UUID.randomUUID().toString()

    @Volatile
    var tags: Set<String> = emptySet()
        private set

    fun editTags() = TagEditor()

    inner class TagEditor internal constructor() {
        private var clear = false
        private val added = mutableSetOf<String>()
        private val removed = mutableSetOf<String>()

        fun clear() = apply { clear = true }
        fun addTag(tag: String) = apply { added += tag; removed -= tag }
        fun addTags(tags: Set<String>) = apply { tags.forEach(::addTag) }
        fun removeTag(tag: String) = apply { removed += tag; added -= tag }

        fun apply() {
            synchronized(this@AirshipChannel) {
                tags = (if (clear) emptySet() else tags) - removed + added
            }
            Log.i("UALib", "Channel $id tags: ${tags.sorted()}")
        }
    }
}
