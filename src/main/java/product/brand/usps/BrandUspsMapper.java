/*
 * Declares one conversion from a brand USPs response to the BrandUsps model.
 */
package product.brand.usps;

import com.evsazo.shop.product.detail.data.brand.BrandUspsResponse;

import brand.usp.model.BrandUsps;

public interface BrandUspsMapper {
    BrandUsps map(BrandUspsResponse response);
}
