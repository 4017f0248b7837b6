/*
 * Page details in which the id pairs and the page name may each be omitted.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2MeasurementContainerDetailsPage(
    val ids: Optional<List<M2PageIdPairInput>>,
    val name: Optional<M2MeasurementPageName>,
)
