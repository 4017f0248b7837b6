/*
 * Four measurement request kinds form a sealed hierarchy: a container with its context, a group,
 * an item, and a view by id and timestamp. Because it is sealed, a when over it needs no else
 * branch.
 */
package app.m2

import app.analytics2.M2Container
import app.analytics2.M2Group
import app.analytics2.M2Item
import app.analytics2.MeasurementContext
import java.time.Instant

sealed class MeasurementRequest {
    data class ContainerRequest(
        val m2Container: M2Container,
        val measurementContext: MeasurementContext
    ) : MeasurementRequest()
    data class GroupRequest(val m2Group: M2Group) : MeasurementRequest()
    data class ItemRequest(val m2Item: M2Item) : MeasurementRequest()
    data class ViewRequest(val id: String, val timestamp: Instant) : MeasurementRequest()
}
