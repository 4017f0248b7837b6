/*
 * Builds a PdpViewModel for product p030 under anonymous sessions and reads the out-of-stock alert
 * from the first product details emission. It then asks AlertInteractorImpl to switch that alert
 * on. The same sessions object goes to both the repository and the interactor, so the interactor
 * sees the logged-out state the page was loaded with. A Retrofit instance built against the test
 * backend's base URL backs the AlertRepository.
 */
package app.pdp.outofstock

import androidx.lifecycle.SavedStateHandle
import app.actions.PdpViewModel
import app.alert2.AlertRepository
import app.alert2.AlertServices
import app.analytics.m2.M2PageRequestDataProvider
import app.di.RetrofitFactory
import backend.Backend
import com.evsazo.shop.product.detail.stock.AlertInteractor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productdetail.ProductProperties
import productdetail.anonymousSessions
import productdetail.pdpPageRequest
import productdetail.productDetailRepository

@RunWith(RobolectricTestRunner::class)
class AlertInteractorImplTest {
    private val backend = Backend().start()
    /**
     * The IO scope given to the view model; tearDown cancels it before stopping the backend, so
     * the view model's work ends before the server it calls goes away.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun theAlertOfAnUnavailableProductAsksForLoginWhenLoggedOut() = runBlocking<Unit> {
        val sessions = anonymousSessions()
        val page = PdpViewModel(
            object : M2PageRequestDataProvider {
                // Every page name gets the same fixed page request.
                override suspend fun createPageRequest(pageName: String) = pdpPageRequest
            },
            productDetailRepository(backend, sessions),
            SavedStateHandle(mapOf("properties" to ProductProperties("p030"))),
            scope,
        )
        val alert = page.productDetails.first().getOrThrow().outOfStock!!.alert!!
        // The alert starts switched off for this product.
        assertFalse(alert.isEnabled)

        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        val interactor = AlertInteractorImpl(AlertRepository(AlertServices.createService(retrofit)), page, sessions)
        // setAlert runs inside its own runBlocking because assertThrows takes a plain lambda, not
        // a suspending one.
        assertThrows(AlertInteractor.LoginRequired::class.java) { runBlocking { interactor.setAlert("p030", true) } }
    }
}
