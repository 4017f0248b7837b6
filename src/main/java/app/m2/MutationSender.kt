package app.m2

/** Sends a batch of M2 measurements. */
interface MutationSender {
    suspend fun sendMutations(mutations: List<MeasurementRequest>)
}
