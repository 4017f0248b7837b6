/*
 * Describes a tween animation by speed, duration in milliseconds and an optional easing, compared
 * by value on all three fields; toVectorized passes the easing with the converter through
 * BasketButtonStateHolder.convert.
 */
package animation

class FloatTweenSpec<T>(
    val speed: Float = 1f,
    val durationMillis: Float = 1500f,
    val easing: T? = null,
) : AnimationSpec<T> {
    override fun <V : AnimationVector> toVectorized(
        converter: TwoWayConverter<T, V>
    ): VectorizedFloatAnimationSpec<V> =
        VectorizedFloatAnimationSpec(speed, durationMillis, BasketButtonStateHolder.convert(converter, easing))

    override fun equals(other: Any?): Boolean {
        return other is FloatTweenSpec<*> &&
                other.speed == speed &&
                other.durationMillis == durationMillis &&
                other.easing == easing
    }

    override fun hashCode(): Int {
        // A null easing adds 0, so specs without easing hash by speed and duration alone.
        var result = easing?.hashCode() ?: 0
        result = 31 * result + speed.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }
}
