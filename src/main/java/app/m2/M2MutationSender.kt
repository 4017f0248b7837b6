/*
 * Maps measurement requests into one client payload, sends it and awaits the result, logging any
 * failure instead of throwing it to the caller.
 */
package app.m2

import app.coroutine2.M2Client
import logging.Logger

class M2MutationSender(
    private val client: M2Client,
    private val mapper: MutationMapper,
) : MutationSender {
    override suspend fun sendMutations(mutations: List<MeasurementRequest>) {
        runCatching {
            client.send(mapper.map(mutations)).await()
        }
            .onFailure { error -> Logger.instance.error(error, "Error sending M2 mutation") }
    }
}
