/*
 * Converts a Select points response into the SelectPoints display model.
 */
package detail.mapper

import app.selectblock.SelectPoints
import com.evsazo.shop.product.detail.data.select.SelectPointsResponse

fun SelectPointsResponse.toPoints() = SelectPoints(points, description, title)
