package stackheadermappers

import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse
import talreria.EvbeDor

/** The section header of a CMS response. */
fun EvbeDorResponse.toHeaderModel() = EvbeDor(title = title, subtitle = subtitle)
