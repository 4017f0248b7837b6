/*
 * Size guide for a feature: a title, its measuring table and an optional click measurement.
 */
package app.product.feature

import analytics.mapper.Measurement

public data class SizeGuideData(
    val title: String,
    val measuringTable: MeasuringTableData,
    val onClickMeasurement: Measurement?
)
