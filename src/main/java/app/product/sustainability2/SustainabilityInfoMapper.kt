package app.product.sustainability2

import app.sustainability.SustainabilityInfoData

/** The sustainability info page's content from the product's sustainability data; null without data. */
class SustainabilityInfoMapper {
    fun map(data: SustainabilityInfoData?): SustainabilityInfo? = data?.let {
        SustainabilityInfo(
            title = it.title,
            description = it.description,
            evidenceTitle = it.evidence.title,
            evidence = it.evidence.items.map { item -> SustainabilityInfo.Evidence(item.label, item.description) },
            assortmentUrl = SustainabilityInfo.AssortmentUrl(it.assortmentUrl.title, it.assortmentUrl.url, it.assortmentUrl.hookId),
        )
    }
}
