/*
 * Converts a specifications response into the SpecificationsPage model, walking sections, then
 * each specification, then its optional tooltip. The private map functions are passed as function
 * references, and the only public entry point is a member extension, so callers must bring a
 * mapper into scope, as the repository does with with(mapper).
 */
package specifications

import com.evsazo.shop.product.specifications.data.response.SectionResponse
import com.evsazo.shop.product.specifications.data.response.SpecificationResponse
import com.evsazo.shop.product.specifications.data.response.SpecificationsResponse
import com.evsazo.shop.product.specifications.data.response.TooltipResponse

import app.analytics.adobe.toAction
import app.analytics.adobe.toState
import app.manual.ProductManualMapper
import product.specification.Section
import product.specification.Specification
import product.specification.SpecificationsPage
import product.specification.Tooltip

class SpecificationsMapper {
    private fun mapSection(response: SectionResponse): Section {
        return Section(
            specifications = response.specifications.map(::mapSpecification),
            title = response.title,
        )
    }

    /**
     * A missing tooltip stays null instead of being mapped.
     */
    private fun mapSpecification(response: SpecificationResponse): Specification {
        return Specification(
            name = response.name,
            tooltip = response.tooltip?.let(::mapTooltip),
            value = response.value,
        )
    }

    private fun mapTooltip(response: TooltipResponse): Tooltip {
        return Tooltip(
            clickMeasurement = response.clickMeasurement.toAction(),
            description = response.description,
            title = response.title,
        )
    }

    /**
     * A null manuals list gives an empty documents list, and manuals for which
     * ProductManualMapper.toManual returns null are dropped.
     */
    fun SpecificationsResponse.mapSpecifications(): SpecificationsPage {
        return SpecificationsPage(
            sections = sections.map(::mapSection),
            title = title,
            viewMeasurement = viewMeasurement.toState(),
            documents = manuals?.mapNotNull(ProductManualMapper::toManual).orEmpty()
        )
    }
}
