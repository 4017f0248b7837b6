package app.producthistory

import annotations.b_2
import annotations.f_2
import annotations.t_2
import com.evsazo.shop.producthistory.response.ProductHistoryResponse
import wn0.w_2

internal interface ProductHistoryApi {

    @f_2("/app/v2/product-history")
    suspend fun getProductHistory(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): ProductHistoryResponse

    /**
     * Shares the listing path; the ids to remove are passed under the product-ids key.
     */
    @b_2("/app/v2/product-history")
    suspend fun deleteProductHistory(
        @t_2("product-ids") productIds: List<String>,
    ): w_2<Unit>
}
