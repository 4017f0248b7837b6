package repository

import com.evsazo.shop.customerservice.faq.data.FaqApi
import faq.Faq
import javax.inject.Inject

/**
 * The customer-service FAQ from the backend; a failed request gives a failed result.
 */
class FaqRepository @Inject constructor(private val faqApi: FaqApi) {

    suspend fun getFaq(): Result<Faq> = runCatching {
        faqApi.getFaq().let { Faq(it.title, it.topics) }
    }
}
