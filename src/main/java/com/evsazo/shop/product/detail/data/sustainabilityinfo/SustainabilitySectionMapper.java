/*
 * Builds SustainabilitySectionData from a response's section by copying its title and summary. The
 * id and the section click hook id come from the section's M2 block. A null response maps to null,
 * and a missing M2 block gives null for both ids.
 */
package com.evsazo.shop.product.detail.data.sustainabilityinfo;

import com.evsazo.shop.analytics.m2.network.response.M2Response;

import app.sustainability.SustainabilitySectionData;

public final class SustainabilitySectionMapper {

    private final SustainabilitySectionData mapSection(SustainabilityInfoResponse response) {
        SustainabilityInfoResponse.SectionResponse section = response.getSection();
        M2Response m2 = section.getM2();
        M2Response clickM2 = section.getM2();
        return new SustainabilitySectionData(section.getTitle(), section.getSummary(),
                m2 != null ? m2.getId() : null,
                clickM2 != null ? clickM2.getSustainabilitySectionClickHookId() : null);
    }

    public final SustainabilitySectionData map(SustainabilityInfoResponse data) {
        return data != null ? mapSection(data) : null;
    }
}
