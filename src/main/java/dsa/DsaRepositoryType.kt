package dsa

/**
 * Loads the advertiser and privacy details a sponsored product's DSA label opens.
 */
interface DsaRepositoryType {
    suspend fun fetchDsaInfo(provider: String, advertiserId: String): Result<DsaInfo>
}
