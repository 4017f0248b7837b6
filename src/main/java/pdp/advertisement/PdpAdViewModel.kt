package pdp.advertisement

import advertisement.Advertisement
import com.evsazo.shop.pdp.PdpAction
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlinx.coroutines.flow.SharedFlow
import productdetail.ProductDetails

/**
 * The product page's display advertisement: loads it for the shown product, tracks its view,
 * impression and click, and sends the page to the ad's link.
 */
interface PdpAdViewModel {
    fun destroy()

    fun onProductDetailsChanged(productDetails: ProductDetails)

    fun trackImpression()

    fun getNavigationEventFlow(): SharedFlow<PdpAction>

    fun getAdvertisementState(): Observable<Optional<Advertisement>>

    fun trackView()

    fun onAdvertisementShown()
}
