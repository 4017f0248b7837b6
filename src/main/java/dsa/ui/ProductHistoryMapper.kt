package dsa.ui

/**
 * The widths of the shimmer's text lines, as fractions of the available width; lines take them in
 * turn, so a paragraph's lines end unevenly.
 */
internal object ProductHistoryMapper {
    val fractions: List<Float> = listOf(1f, 0.92f, 0.97f, 0.85f, 0.9f, 0.6f)
}
