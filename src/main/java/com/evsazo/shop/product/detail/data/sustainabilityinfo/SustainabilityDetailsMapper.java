/*
 * Turns a SustainabilityInfoResponse into SustainabilityInfoData. map returns null for a null
 * response and otherwise calls mapDetails. mapDetails copies the title and description, rebuilds
 * the evidence list item by item under its title, and builds the assortment link from its title,
 * URL and optional click hook id.
 */
package com.evsazo.shop.product.detail.data.sustainabilityinfo;

import com.evsazo.shop.analytics.m2.network.response.M2Response;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.sustainability.SustainabilityInfoData;

public final class SustainabilityDetailsMapper {

    private final SustainabilityInfoData mapDetails(SustainabilityInfoResponse response) {
        SustainabilityInfoResponse.DetailsResponse details = response.getDetails();
        String title = details.getTitle();
        String description = details.getDescription();
        String evidenceTitle = details.getEvidenceData().getTitle();
        Iterable<SustainabilityInfoResponse.DetailsResponse.EvidenceDataResponse.Evidence> evidence =
                details.getEvidenceData().getEvidence();
        // The value from CollectionsKt.collectionSizeOrDefault only sets the initial capacity. The list still grows as items are
        // added, and evidence order is kept.
        ArrayList<SustainabilityInfoData.EvidenceData.Evidence> evidenceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(evidence, 10));
        // Example: evidence items A then B give two Evidence objects in the order A, B, each
        // carrying its own label and description.
        for (SustainabilityInfoResponse.DetailsResponse.EvidenceDataResponse.Evidence item : evidence) {
            evidenceList.add(new SustainabilityInfoData.EvidenceData.Evidence(item.getLabel(), item.getDescription()));
        }
        SustainabilityInfoData.EvidenceData evidenceData = new SustainabilityInfoData.EvidenceData(evidenceTitle, evidenceList);
        M2Response assortmentM2 = details.getSustainableAssortmentUrl().getM2();
        // With no M2 block the link still gets its title and URL, but its click hook id is null.
        SustainabilityInfoData.AssortmentUrlData assortmentLink = new SustainabilityInfoData.AssortmentUrlData(
                details.getSustainableAssortmentUrl().getTitle(),
                details.getSustainableAssortmentUrl().getUrl(),
                assortmentM2 != null ? assortmentM2.getSustainabilityAssortmentClickHookId() : null);
        return new SustainabilityInfoData(title, description, evidenceData, assortmentLink);
    }

    public final SustainabilityInfoData map(SustainabilityInfoResponse data) {
        // A null response gives null, so mapDetails is only reached with a non-null argument.
        return data != null ? mapDetails(data) : null;
    }
}
