/*
 * Declares the Retrofit endpoints for the shopping basket: reading it, adding one item or a batch,
 * changing quantities, removing items, switching the shop context, and adding or removing
 * subscriptions. Each basket call returns a full BasketResultResponse. The add-to-basket analytics
 * call returns an Adobe analytics payload instead. Every method is a suspend function returning a
 * body type, so Retrofit throws HttpException on a non-2xx status instead of returning a Response.
 */
package app.basket

import client.ClientData
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.basket2.data.request.BasketAddItemRequest
import com.evsazo.shop.basket2.data.request.BasketAddItemsRequest
import com.evsazo.shop.basket2.data.request.BasketAddSubscriptionRequest
import com.evsazo.shop.basket2.data.request.BasketAnalyticsRequest
import com.evsazo.shop.basket2.data.request.BasketRemoveSubscriptionRequest
import com.evsazo.shop.basket2.data.request.BasketUpdateItemRequest
import com.evsazo.shop.basket2.data.request.BasketUpdateShopContextRequest
import com.evsazo.shop.basket2.data.response.BasketResultResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BasketApi {
    /**
     * Retrofit leaves out a header whose value is null, so each of these three headers is sent
     * only when it is given.
     */
    @GET("/app/v2/basket")
    suspend fun getBasket(
        @Header(value = "X-M2") m2ClientData: ClientData?,
        @Header(value = "X-M2-Resource") referrerResource: String?,
        @Header(value = "X-Referer") referrer: String?
    ): BasketResultResponse

    @POST("/app/v2/basket/items")
    suspend fun addItem(
        @Header(value = "X-M2") m2ClientData: ClientData?,
        @Body request: BasketAddItemRequest
    ): BasketResultResponse

    @PUT(value = "/app/v2/basket/items/{itemId}/quantity")
    suspend fun updateItemQuantity(
        @Path("itemId") itemId: String,
        @Body request: BasketUpdateItemRequest
    ): BasketResultResponse

    @DELETE(value = "/app/v2/basket/items/{itemId}")
    suspend fun removeItem(@Path("itemId") itemId: String): BasketResultResponse

    @PUT(value = "/app/v2/basket/shop-context")
    suspend fun updateShopContext(
        @Body request: BasketUpdateShopContextRequest
    ): BasketResultResponse

    @POST("/app/v2/basket/item-batches")
    suspend fun addItems(@Body request: BasketAddItemsRequest): BasketResultResponse

    @POST("/app/v2/analytics/add-to-basket")
    suspend fun addToBasketAnalytics(@Body request: BasketAnalyticsRequest): AdobeAnalyticsPayload

    @POST("/app/v2/basket/subscriptions")
    suspend fun addSubscription(@Body request: BasketAddSubscriptionRequest): BasketResultResponse

    @HTTP(method = "DELETE", path = "/app/v2/basket/subscriptions", hasBody = true)
    suspend fun removeSubscription(
        @Body request: BasketRemoveSubscriptionRequest
    ): BasketResultResponse
}
