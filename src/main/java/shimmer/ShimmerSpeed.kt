package shimmer

/**
 * Đại diện cho các mức tốc độ của hiệu ứng shimmer.
 *
 * @Param value giá trị của tốc độ chạy animation
 */
sealed class ShimmerSpeed(val value: Float, val maxDuration: Float) {
    /**
     * Big doubles Normal's value and raises maxDuration from 2000F to 5000F.
     */
    data object Normal : ShimmerSpeed(value = 500F, maxDuration = 2000F)
    data object Big : ShimmerSpeed(value = 1000F, maxDuration = 5000F)
}
