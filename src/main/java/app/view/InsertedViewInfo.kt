/*
 * Holds two view ids, each defaulting to -1, and an untyped child map.
 */
package app.view

data class InsertedViewInfo(
    val mainViewId: Int = -1,
    val complexViewId: Int = -1,
    val children: Map<Any, Any> = emptyMap(),
)
