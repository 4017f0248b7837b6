/*
 * Converts between sp and dp through a piecewise-linear table of paired sp and dp points. Both
 * directions run the same interpolate routine with the arrays swapped, so both arrays must be
 * sorted ascending for the binary search to work. Negative input is mirrored: the lookup uses the
 * absolute value and the sign is restored at the end.
 */
package fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
  private val fromSpValues: FloatArray,
  private val toDpValues: FloatArray,
) : ScaleConverter {

  init {
    require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
      "Array lengths must match and be nonzero"
    }
  }

  override fun dpToSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)

  override fun spToDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is FontScaleConverter) return false
    return fromSpValues.contentEquals(other.fromSpValues) &&
      toDpValues.contentEquals(other.toDpValues)
  }

  override fun hashCode(): Int {
    return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
  }

  override fun toString(): String {
    return "FontScaleConverter{" +
      "fromSpValues=" + Arrays.toString(fromSpValues) +
      ", toDpValues=" + Arrays.toString(toDpValues) +
      "}"
  }

  companion object {
    private fun interpolate(x: Float, xArray: FloatArray, yArray: FloatArray): Float {
      val xAbs = abs(x)
      val xSign = sign(x)
      val index = Arrays.binarySearch(xArray, xAbs)

      val y = if (index >= 0) {
        yArray[index]
      } else {
        // binarySearch returns -(insertion point) - 1 when the value is absent.
        val insertIndex = -(index + 1)
        val leftIndex = insertIndex - 1
        // Past the last point, the value scales by the last ratio. For example, sp [8, 10] and dp
        // [8, 20] map 30 to 30 × 20/10 = 60. The signed x is used and the function returns early,
        // so the sign is already correct.
        if (leftIndex >= xArray.size - 1) {
          // Past the last entry: scale linearly by the last ratio.
          val xLast = xArray[xArray.size - 1]
          val yLast = yArray[xArray.size - 1]

          // Avoid dividing by zero when the last source value is 0.
          if (xLast == 0f) {
            return 0f
          }
          return x * (yLast / xLast)
        }
        val leftX: Float
        val rightX: Float
        val leftY: Float
        val rightY: Float
        // An input below the first point uses (0, 0) as its left neighbour.
        if (leftIndex == -1) {
          leftX = 0f
          rightX = xArray[0]
          leftY = 0f
          rightY = yArray[0]
        } else {
          leftX = xArray[leftIndex]
          rightX = xArray[insertIndex]
          leftY = yArray[leftIndex]
          rightY = yArray[insertIndex]
        }

        MathUtils.mapRange(leftY, rightY, leftX, rightX, xAbs)
      }
      return xSign * y
    }
  }
}
