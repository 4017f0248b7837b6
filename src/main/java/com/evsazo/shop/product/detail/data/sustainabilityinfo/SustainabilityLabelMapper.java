/*
 * Builds SustainabilityLabelData from the label part of a SustainabilityInfoResponse, or returns
 * null for a null response. The label's M2 block supplies both the id and the label click hook id,
 * and each is null when the block is absent.
 */
package com.evsazo.shop.product.detail.data.sustainabilityinfo;

import com.evsazo.shop.analytics.m2.network.response.M2Response;

import kotlin.text.StringsKt;

import app.sustainability.SustainabilityLabelData;

public final class SustainabilityLabelMapper {

    private final SustainabilityLabelData mapLabel(SustainabilityInfoResponse response) {
        M2Response m2 = response.getLabel().getM2();
        String m2Id = m2 != null ? m2.getId() : null;
        String title = response.getLabel().getTitle();
        // A missing or blank title is passed on as null
        String labelTitle = title == null || StringsKt.isBlank(title) ? null : title;
        String contentDescription = response.getLabel().getContentDescription();
        M2Response clickM2 = response.getLabel().getM2();
        String clickHookId = clickM2 != null ? clickM2.getSustainabilityLabelClickHookId() : null;
        return new SustainabilityLabelData(labelTitle, contentDescription, m2Id, clickHookId);
    }

    public final SustainabilityLabelData map(SustainabilityInfoResponse data) {
        return data != null ? mapLabel(data) : null;
    }
}
