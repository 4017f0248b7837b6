/*
 * Pairs a required condition title with an optional description; the companion object is empty.
 */
package app.condition

data class Condition(val title: String, val description: String?) {
    companion object
}
