/*
 * Builds one Measure mutation from a mixed batch of M2 measurement requests. Requests are split by
 * subtype with filterIsInstance, so the batch's order across types is not kept, though order
 * within each type is. Each kind maps to its GraphQL input, with nullable fields wrapped by
 * presentIfNotNull and unused ones sent as Absent. All four lists are sent as present, even when
 * empty.
 */
package app.m2

import app.analytics2.MeasureMutation
import app.measurement.M2ContainerInput
import app.measurement.M2GroupInput
import app.measurement.M2ItemInput
import app.measurement.M2MeasurementContainerDetails
import app.measurement.M2MeasurementContainerDetailsPage
import app.measurement.M2MeasurementContext
import app.measurement.M2MeasurementContextRequest
import app.measurement.M2MeasurementGroupDetails
import app.measurement.M2MeasurementPageName
import app.measurement.M2PageIdPairInput
import app.measurement.M2PageIdType
import app.measurement.M2ViewElementInput
import app.measurement.M2ViewInput
import app.measurement.MeasureInput
import com.apollographql.apollo3.api.Optional

/** Turns a batch of M2 measurement requests into one Measure mutation. */
class MutationMapper {
    internal fun map(requests: List<MeasurementRequest>): MeasureMutation {
        // Context url and referrer are left out when null. Container ids map to M2PageIdType by
        // their type's enum name, and the page name maps by its enum name.
        val containers = requests.filterIsInstance<MeasurementRequest.ContainerRequest>().map { request ->
            val container = request.m2Container
            val context = request.measurementContext
            M2ContainerInput(
                id = container.id,
                context = Optional.present(M2MeasurementContext(
                    request = Optional.present(M2MeasurementContextRequest(
                        Optional.presentIfNotNull(context.url), Optional.presentIfNotNull(context.referrer))),
                    app = Optional.Absent,
                )),
                details = Optional.present(M2MeasurementContainerDetails(Optional.present(M2MeasurementContainerDetailsPage(
                    ids = Optional.present(container.ids.map { (type, value) -> M2PageIdPairInput(M2PageIdType.from(type.name), value) }),
                    name = Optional.present(M2MeasurementPageName.fromRawValue(container.name.name)),
                )))),
                cause = Optional.Absent,
            )
        }
        // Each GroupRequest is destructured to its first component, and position, type and title
        // are left out when null.
        val groups = requests.filterIsInstance<MeasurementRequest.GroupRequest>().map { (group) ->
            M2GroupInput(
                id = group.id,
                position = Optional.presentIfNotNull(group.position),
                details = Optional.present(M2MeasurementGroupDetails(Optional.presentIfNotNull(group.type), Optional.presentIfNotNull(group.title))),
                experiments = Optional.Absent,
            )
        }
        // Items carry only id and position, with position left out when null and details always
        // Absent.
        val items = requests.filterIsInstance<MeasurementRequest.ItemRequest>().map { (item) ->
            M2ItemInput(id = item.id, position = Optional.presentIfNotNull(item.position), details = Optional.Absent)
        }
        // Timestamps are sent as epoch milliseconds converted to Double, so an Instant 1.5 s after
        // the epoch becomes 1500.0.
        val views = requests.filterIsInstance<MeasurementRequest.ViewRequest>().map { view ->
            M2ViewElementInput(timestamp = Optional.present(view.timestamp.toEpochMilli().toDouble()), id = view.id)
        }
        // All view elements go into a single M2ViewInput, and with no views the list is empty
        // rather than holding one empty view input.
        return MeasureMutation(MeasureInput(
            containers = Optional.present(containers),
            groups = Optional.present(groups),
            items = Optional.present(items),
            views = Optional.present(if (views.isEmpty()) emptyList() else listOf(M2ViewInput(measurements = views))),
        ))
    }
}
