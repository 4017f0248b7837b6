/*
 * Converts a list of RefinementValue items into RefinementRequest objects through mapToCards,
 * producing one request per item in the same order. Single values carry only their id. Range
 * values carry their id plus min and max, parsed from strings into Doubles. An empty input yields
 * an empty list.
 */
package app.productlist2;

import app.search.RefinementRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import refinement.RefinementValue;

public abstract class ProductListMapper {

    private final static List convertItems(List input) {
        Iterable items = (Iterable)input;
        // The result list is presized before the loop; the size value comes from CollectionsKt.y
        // with 10.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.y(items, 10)));
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            RefinementRequest request;
            RefinementValue refinementValue = (RefinementValue)iterator.next();
            if(refinementValue instanceof RefinementValue.SingleValue) {
                // The mask 6 with the trailing null selects Kotlin default-argument handling, so
                // the second and third constructor parameters take their declared defaults.
                request = new RefinementRequest(((RefinementValue.SingleValue)refinementValue).getId(), null, null, 6, null);
            }
            else {
                // Any subtype other than SingleValue or RangeValue throws
                // NoWhenBranchMatchedException, and the whole conversion fails with no partial
                // list.
                if(!(refinementValue instanceof RefinementValue.RangeValue)) {
                    throw new NoWhenBranchMatchedException();
                }
                RefinementValue.RangeValue range = (RefinementValue.RangeValue)refinementValue;
                String id = range.getId();
                // parseDouble turns "10" into 10.0 and "2.5" into 2.5. Text that is not a number
                // throws NumberFormatException, which aborts the whole mapping.
                Double minParse = Double.parseDouble(range.getMin());
                Double maxParse = Double.parseDouble(range.getMax());

                request = new RefinementRequest(id, minParse, maxParse);
            }

            destination.add(request);
        }
        return (List)destination;
    }

    public final static List mapToCards(List input) {
        return convertItems(input);
    }
}
