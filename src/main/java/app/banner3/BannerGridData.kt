package app.banner3

import app.compose.tooling.ColorState
import evbedor.EvbeDorData

/**
 * Data class to create / handle banner grids.
 */
data class BannerGridData(
  /** The size of the grid. */
  val size: Int,
  /** The background color of the banner grid. */
  val backgroundColor: ColorState?,
  /** Data to create a stack header. */
  val evbeDor: EvbeDorData,
  /** The number of columns that are shown for the banner grid. */
  val columns: Int,
  /** The horizontal spacing between grid items. */
  val horizontalItemSpacing: Int,
  /** The vertical spacing between grid items. */
  val verticalItemSpacing: Int
)
