/*
 * Wraps an Int as an inline value type with an empty companion.
 */
package app.slider

@JvmInline
value class SliderComponent(val value: Int) {
    companion object
}
