/*
 * Converts a SizeGuideResponse into SizeGuideData through its one method, map.
 */
package app.product.feature;

import com.evsazo.shop.product.detail.data.feature.SizeGuideResponse;

public interface SizeGuideMapper {
    SizeGuideData map(final SizeGuideResponse value);
}
