package app.m2

/**
 * The M2 service the app's M2 dispatchers get: their batches go out through the sender (the
 * GraphQL Measure mutation); the other sends go to the given service.
 */
class MutationM2Service(service: M2Service, private val sender: MutationSender) : M2Service by service {
    override suspend fun send(requests: List<MeasurementRequest>) = sender.sendMutations(requests)
}
