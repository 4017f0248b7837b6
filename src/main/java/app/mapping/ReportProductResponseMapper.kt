package app.mapping

import app.report.ReportProduct
import com.evsazo.shop.product.detail.data.report.ReportProductResponse

/** Turns the page's report-a-product section into its model; null when it is not shown. */
interface ReportProductResponseMapper {
    fun map(response: ReportProductResponse?): ReportProduct?
}
