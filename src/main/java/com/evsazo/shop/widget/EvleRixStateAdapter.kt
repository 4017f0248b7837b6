/*
 * Maps EvleRixState to and from a tagged JSON shape for Moshi, with the type string choosing the
 * state.
 */
package com.evsazo.shop.widget

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.evleRix.domain.EvleRixState

class EvleRixStateAdapter {

    @FromJson
    fun fromJson(json: EvleRixStateJson): EvleRixState {
        return when (json.type) {
            "loading" -> EvleRixState.EmptyState
            "content" -> {
                // A "content" record with no content, such as {"type":"content"}, decodes to
                // ErrorState rather than failing.
                json.content?.let { EvleRixState.DataState(it) } ?: EvleRixState.ErrorState
            }
            "error" -> EvleRixState.ErrorState
            else -> EvleRixState.ErrorState
        }
    }

    @ToJson
    fun toJson(state: EvleRixState?): EvleRixStateJson {
        // Null and ErrorState fall to the else branch and are both encoded as "error".
        return when (state) {
            EvleRixState.EmptyState -> EvleRixStateJson(type = "loading")
            is EvleRixState.DataState -> EvleRixStateJson(type = "content", content = state.data)
            else -> EvleRixStateJson(type = "error")
        }
    }
}
