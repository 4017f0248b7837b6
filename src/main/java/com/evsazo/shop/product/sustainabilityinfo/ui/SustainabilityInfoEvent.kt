/*
 * Actions the activity handles from the view model's events: close, or finish returning an
 * assortment URL.
 */
package com.evsazo.shop.product.sustainabilityinfo.ui

import app.product.sustainability2.SustainabilityInfo

sealed class SustainabilityInfoEvent {

    data object Close : SustainabilityInfoEvent()

    data class OpenUrl(val assortmentUrl: SustainabilityInfo.AssortmentUrl) : SustainabilityInfoEvent()
}
