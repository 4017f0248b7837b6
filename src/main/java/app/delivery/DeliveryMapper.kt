/*
 * Turns a delivery response into DeliveryData, leaving the description or stock info null when
 * that part of the response is missing.
 */
package app.delivery

import com.evsazo.shop.product.data.delivery.DeliveryDescriptionResponse
import com.evsazo.shop.product.data.delivery.DeliveryResponse

/**
 * isSelect is true only when option exists and its type equals "SELECT", so a null option gives
 * false.
 */
fun DeliveryResponse.toDeliveryData(): DeliveryData = DeliveryData(
    delivery?.toDescription(),
    instock?.toStockInfo(),
    option?.type == "SELECT"
)

fun DeliveryDescriptionResponse.toDescription(): DeliveryContentData =
    DeliveryContentData(
        description,
        info.title,
        info.htmlText
    )
