package experiments

import com.evsazo.shop.experimentation.remote.ExperimentsResponse
import retrofit2.http.GET

/**
 * The experiments the backend runs, each with the variant this user is in.
 */
interface ExperimentApi {
    @GET("/app/v1/experiments")
    suspend fun fetchExperiments(): ExperimentsResponse
}
