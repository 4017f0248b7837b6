/*
 * Fetches DSA data through DsaService, maps it with DsaInfoMapper and returns the outcome as a
 * Result.
 */
package dsa

import logging.Logger

internal class DsaRepository(
    private val service: DsaService,
    private val mapper: DsaInfoMapper,
) : DsaRepositoryType {

    override suspend fun fetchDsaInfo(
        provider: String,
        advertiserId: String,
    ): Result<DsaInfo> {
        // An exception from either the request or the mapping becomes a failed Result, which
        // onFailure logs before it is returned.
        return runCatching {
            service.getDsaInfo(
                provider = provider,
                advertiserId = advertiserId,
            )
        }.mapCatching {
            mapper.mapToDsaInfo(it)
        }.onFailure { exception ->
            Logger.e(exception)
        }
    }
}
