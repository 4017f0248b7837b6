/*
 * Declares suspending Retrofit calls that add or remove a product alert, sharing one path and
 * differing only by HTTP method.
 */
package app.alert2

import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The API for product alert calls
 */
interface AlertApi {
    @POST("/app/v2/alert/product/{id}")
    suspend fun createAlert(
            @Path("id") productId: String
    )

    @DELETE("/app/v2/alert/product/{id}")
    suspend fun deleteAlert(
            @Path("id") productId: String
    )
}
