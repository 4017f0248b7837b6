/*
 * Converts a product notifications response into a list of Notification objects, copying each
 * item's text and URL and translating its type. A null response or a null inner list yields null,
 * while an empty list yields an empty result.
 */
package product.notifications;

import com.evsazo.shop.product.detail.data.notification.ProductNotification;
import com.evsazo.shop.product.detail.data.notification.ProductNotificationsResponse;
import com.evsazo.shop.product.detail.data.notification.Type;

import app.notification2.Notification;
import app.notification2.NotificationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ProductNotificationMapper {
    /**
     * Only WARNING, MEDICINE and MANUAL are mapped; any other constant throws
     * NoWhenBranchMatchedException, which aborts the whole mapping call.
     */
    private final NotificationType mapType(Type type) {
        switch (type) {
            case WARNING:
                return NotificationType.WARNING;
            case MEDICINE:
                return NotificationType.MEDICINE;
            case MANUAL:
                return NotificationType.MANUAL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final List<Notification> mapNotifications(ProductNotificationsResponse productNotifications) {
        if (productNotifications != null) {
            List<ProductNotification> list = productNotifications.getList();
            if (list != null) {
                Iterable<ProductNotification> notifications = list;
                // CollectionsKt.collectionSizeOrDefault only sets the initial capacity; the list still grows as needed.
                ArrayList<Notification> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                for (ProductNotification productNotification : notifications) {
                    // Items keep the response order, and one unmapped type fails the whole list
                    // instead of skipping that item.
                    mapped.add(new Notification(productNotification.getText(), productNotification.getUrl(), mapType(productNotification.getType())));
                }
                return mapped;
            }
        }
        // Reached for either null case, so callers must handle null separately from an empty list.
        return null;
    }
}
