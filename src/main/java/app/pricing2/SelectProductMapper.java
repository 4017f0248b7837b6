/*
 * Builds a SelectProduct from a SelectProductResponse with the select flag, an optional
 * SelectDiscount and an optional SelectLabel, falling back to false and nulls when the response is
 * null.
 */
package app.pricing2;

import com.evsazo.shop.product.data.response.SelectProductResponse;

import app.product.pricing.SelectDiscount;
import app.product.pricing.SelectLabel;
import app.product.pricing.SelectProduct;

public final class SelectProductMapper {
    private final SelectDiscount buildSelectDiscount(SelectProductResponse selectProductResponse, boolean isSelectMember) {
        // A discount is built only for a member on a select product with both discount info and
        // discount price present; failing any check returns null.
        if (!isSelectMember || !selectProductResponse.getSelectProduct() || selectProductResponse.getSelectDiscountInfo() == null || selectProductResponse.getSelectDiscountPrice() == null) {
            return null;
        }
        return new SelectDiscount(selectProductResponse.getSelectDiscountInfo(), selectProductResponse.getSelectDiscountPrice());
    }

    private final SelectLabel buildSelectPrice(SelectProductResponse selectProductResponse, boolean isSelectMember) {
        // Without a select price there is no label for anyone.
        if (selectProductResponse.getSelectPrice() == null) {
            return null;
        }
        // Members get the shared SelectDeal value, and non-members get a NonMemberPrice carrying
        // the select price.
        return isSelectMember ? SelectLabel.SelectDeal.INSTANCE : new SelectLabel.NonMemberPrice(selectProductResponse.getSelectPrice());
    }

    public final SelectProduct buildSelectInfo(SelectProductResponse selectProductResponse, boolean isSelectMember) {
        return new SelectProduct(selectProductResponse != null ? selectProductResponse.getSelectProduct() : false, selectProductResponse != null ? buildSelectDiscount(selectProductResponse, isSelectMember) : null, selectProductResponse != null ? buildSelectPrice(selectProductResponse, isSelectMember) : null);
    }
}
