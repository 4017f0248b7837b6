package app.alert2

import annotations.b_2
import annotations.o_2
import retrofit2.http.Path

/**
 * The API for product alert calls
 */
interface AlertApi {
    @o_2("/app/v2/alert/product/{id}")
    suspend fun createAlert(
            @Path("id") productId: String
    )

    @b_2("/app/v2/alert/product/{id}")
    suspend fun deleteAlert(
            @Path("id") productId: String
    )
}
