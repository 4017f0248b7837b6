/*
 * Holds a titled list of videos with an optional analytics view action.
 */
package app.fendetia

import app.analytics.adobe.AdobeAnalyticsAction

data class FendeTia(val title: String, val videos: List<Any>, val viewMeasurement: AdobeAnalyticsAction?)
