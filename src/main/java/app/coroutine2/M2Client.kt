package app.coroutine2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Sends M2 mutations on the app's GraphQL client, in the given scope. */
class M2Client(
    private val client: ApolloClient,
    private val scope: CoroutineScope,
) {
    fun <D : Mutation.Data> send(mutation: Mutation<D>): Deferred<ApolloResponse<D>> =
        scope.async { client.mutation(mutation).execute() }
}
