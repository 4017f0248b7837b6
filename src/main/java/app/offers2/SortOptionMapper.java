/*
 * Converts a list of sort option responses into offer sort options, one per response, keeping
 * their order.
 */
package app.offers2;

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload;
import com.evsazo.shop.product.data.SortOptionResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SortOptionMapper {

   /**
    * Typed public entry point that delegates to the raw-typed converter below.
    */
   public static List<OfferSortOption> mapSortOptions(List<SortOptionResponse> sortOptions) {
      return convertSortOptions(sortOptions);
   }

   // Converts sort option responses into offer sort options.
   private static List convertSortOptions(List sortOptions) {
      Iterable iterable = (Iterable) sortOptions;
      // Presizes the list to the input's size when it is a Collection, else to 10; an empty input
      // yields an empty list.
      ArrayList sortOptionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

      for(Object responseObject : iterable) {
         // Each element is cast, so an element of another type throws ClassCastException.
         SortOptionResponse response = (SortOptionResponse) responseObject;
         OfferSortOption sortOption = new OfferSortOption(response.getLabel(),
                 response.getSelected(),
                 response.getValue(),
                 response.getOmnitureTracking());
         sortOptionList.add(sortOption);
      }

      return sortOptionList;
   }
}
