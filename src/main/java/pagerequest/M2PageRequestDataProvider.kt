package pagerequest

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/** The M2 page request of the screen being shown, sent along with its page data. */
interface M2PageRequestDataProvider {
    suspend fun getRequest(): M2PageRequest?
}
