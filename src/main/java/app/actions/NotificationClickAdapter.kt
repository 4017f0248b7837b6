/*
 * Turns the view model's onWarningClick into a function of a message and a NotificationType, so a
 * notification tap can be reported with both values without exposing the view model.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.notification2.NotificationType
import kotlin.jvm.internal.FunctionReferenceImpl

// onNotificationClicked(Ljava/lang/String;Lcom/evsazo/shop/product/detail/notification/NotificationType;)V
internal class NotificationClickAdapter(viewModel: ProductDetailViewModel) : Function2<String, NotificationType, Unit>,
    FunctionReferenceImpl(2, viewModel, ProductDetailViewModel::class.java, "onWarningClick",
        "onWarningClick(Ljava/lang/String;Lcom/evsazo/shop/product/detail/notification/NotificationType;)V", 0) {
    override fun invoke(p1: String, p2: NotificationType) = dispatchNotificationClicked(p1, p2)

    /**
     * Both arguments are non-null and reach onWarningClick in the same order: message first, then
     * type.
     */
    fun dispatchNotificationClicked(message: String, type: NotificationType) =
        (receiver as ProductDetailViewModel).onWarningClick(message, type)
}
