/*
 * Converts a network DsaResponse into the DsaInfo display model.
 */
package dsa

import com.evsazo.shop.dsa.data.response.DsaResponse

class DsaInfoMapper {

    fun mapToDsaInfo(dsaResponse: DsaResponse): DsaInfo {
        // The first three arguments are positional, so subtitle becomes privacyTitle and content
        // becomes privacyPolicy, while advertiser and payer each supply a roleLabel and name.
        return DsaInfo(
            dsaResponse.title,
            dsaResponse.subtitle,
            dsaResponse.content,
            advertiserInfo = AdvertiserInfo(
                advertiserTitle = dsaResponse.advertiser.roleLabel,
                advertiserName = dsaResponse.advertiser.name,
                payerTitle = dsaResponse.payer.roleLabel,
                payerName = dsaResponse.payer.name
            )
        )
    }
}
