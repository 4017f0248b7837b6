/*
 * Returns a Flow of kotlin.Result values wrapping ProductDetails for one product identifier and
 * page request.
 */
package productdetail;

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest;

import kotlinx.coroutines.flow.Flow;

public interface PageTracker {

    Flow<kotlin.Result<ProductDetails>> trackPage(ProductIdentifier identifier, M2PageRequest request);

}
