/*
 * Converts between the parcelable Measurement form and the Adobe analytics payload, action and
 * state types. Outgoing conversions flatten the ContextData list into a map, and incoming ones
 * expand the map back into a list in the map's iteration order. Measurement.state carries either
 * the state or the action name.
 */
package analytics.mapper

import app.analytics.AnalyticsAction
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

internal fun Measurement.toEvent(): AdobeAnalyticsAction = AdobeAnalyticsAction(
    name = state,
    contextData = contextData.toMap()
)

fun Measurement.toSimpleEvent(): AdobeAnalyticsState = AdobeAnalyticsState(
    state = state,
    contextData = contextData.toMap()
)

fun Measurement.toNamedEvent(name: String) = AnalyticsAction(
    AdobeAnalyticsAction(
        name = name,
        contextData = contextData.toMap()
    )
)

private fun Map<String, String?>.toContextDataList() = map {
    ContextData(
        key = it.key,
        value = it.value
    )
}

/**
 * If keys repeat, the later entry's value wins.
 */
private fun List<ContextData>.toMap() = associate { it.key to it.value }

fun AdobeAnalyticsPayload.toMeasurement(): Measurement = Measurement(
    contextData = contextDataMap.toContextDataList(),
    state = state
)

fun AdobeAnalyticsAction.toMeasurement(): Measurement = Measurement(
    contextData = this.contextData.toContextDataList(),
    state = this.name
)

fun AdobeAnalyticsState.toMeasurement(): Measurement = Measurement(
    contextData = this.contextData.toContextDataList(),
    state = this.state
)
