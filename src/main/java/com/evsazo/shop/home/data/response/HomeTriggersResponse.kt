/*
 * Holds one home component tagged with the trigger-list type, whose data wraps a list of triggers.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.home.components.HomeComponent

data class HomeTriggersResponse(
    val data: Data,
) : HomeComponent(
    type = HomeComponentType.TRIGGER_LIST,
) {
    data class Data(
        val triggers: List<Trigger>,
    )

    /**
     * Every field is non-null except m2, so a trigger may carry no M2Response.
     */
    data class Trigger(
        val type: String,
        val title: String,
        val link: String,
        val imageUrl: String,
        val backgroundColor: String,
        val promoCode: String,
        val m2: M2Response?,
    )
}
