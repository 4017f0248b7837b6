/*
 * Carries search feedback as a FEEDBACK-typed search item; either nested part may be null.
 */
package com.evsazo.shop.productlist.data.response

import app.search.items.SearchItemBase

internal data class FeedbackResponse(
    val data: Data
) : SearchItemBase(SearchItemType.FEEDBACK) {
    data class Data(
        val spellCorrected: SpellCorrectedResponse?,
        val searchReport: SearchReportResponse?
    )
}
