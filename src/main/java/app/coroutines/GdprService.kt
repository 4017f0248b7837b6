package app.coroutines

import annotations.a_2
import annotations.o_2
import com.evsazo.shop.privacy.data.client.DefaultGdprRequest
import retrofit2.Retrofit

interface GdprService {
    @o_2("app/v2/rtbf/")
    suspend fun sendRightToBeForgotten(@a_2 gdprRequest: DefaultGdprRequest)

    companion object {
        // The endpoint path resolves against the base URL of the given Retrofit instance.
        fun create(retrofit: Retrofit): GdprService {
            return retrofit.create(GdprService::class.java)
        }
    }
}
