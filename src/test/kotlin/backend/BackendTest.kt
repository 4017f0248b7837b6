package backend

import com.evsazo.shop.auth.login.LoginResponse
import com.evsazo.shop.basket2.data.response.BasketResultResponse
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val backend = Backend().start()
    private val client = OkHttpClient()
    private val moshi = Moshi.Builder().add(BigDecimalAdapter()).add(CurrencyAdapter()).add(MonetaryValueAdapter())
        .addLast(KotlinJsonAdapterFactory()).build()
    private val session = client.newCall(Request.Builder().url(backend.baseUrl + "app/accounts/v1/sessions").build()).execute()
        .use { Json.parseToJsonElement(it.body!!.string()).jsonObject["bolShoppingSessionId"]!!.jsonPrimitive.content }

    @After
    fun stop() = backend.stop()

    private fun call(request: Request.Builder): Pair<Int, String> =
        client.newCall(request.header("X-Shopping-Session-Id", session).build()).execute().use { it.code to it.body!!.string() }

    private fun post(path: String, json: String) = call(Request.Builder().url(backend.baseUrl + path).post(json.toRequestBody("application/json".toMediaType())))

    @Test
    fun searchListsOnlyTheProductWhoseTitleHasTheWord() {
        val (_, body) = post("app/v3/search", """{"query":"espresso","filters":[],"restrictions":[],"limit":24,"page":1}""")
        val ids = Json.parseToJsonElement(body).jsonObject["items"]!!.jsonArray.map { it.jsonObject["data"]!!.jsonObject["id"]!!.jsonPrimitive.content }
        assertEquals(listOf("p009"), ids)
    }

    @Test
    fun addedItemShowsInTheNextBasketWithItsTotal() {
        post("app/v2/basket/items", """{"productId":"p001","offerId":"p001-o1","quantity":2}""")
        val (_, body) = call(Request.Builder().url(backend.baseUrl + "app/v2/basket"))
        val basket = moshi.adapter(BasketResultResponse::class.java).fromJson(body)!!.basket!!
        val price = backend.shop.product("p001").offers.first { it.id == "p001-o1" }.price
        assertEquals(listOf("p001-o1" to 2), basket.items!!.map { it.offerId to it.quantity })
        assertEquals(price * BigDecimal(2), basket.summary!!.purchaseValue.value)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheAccountsPasswordAccepted() {
        fun login(password: String) = call(Request.Builder().url(backend.baseUrl + "app/accounts/v1/loginwithpassword")
            .post(FormBody.Builder().add("password", password).build()))
        assertEquals(401, login("wrong").first)
        val (status, body) = login(backend.shop.account["password"]!!.jsonPrimitive.content)
        assertEquals(200, status)
        assertEquals(session, moshi.adapter(LoginResponse::class.java).fromJson(body)!!.bolShoppingSessionId)
    }
}
