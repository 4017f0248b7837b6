/*
 * Maps the measurement ProductType enum to the offer page's Product2.ProductType by matching
 * constant names one to one.
 */
package offer;

import app.measurement.ProductType;

public final class ProductTypeMapper {

    public final app.offer.PageSection.Product2.ProductType toProductType(ProductType productType) {
        // Null input returns null at once. Without this check, a switch on a null enum would throw
        // NullPointerException.
        if (productType == null) {
            return null;
        }
        switch (productType) {
            case EBOOK:
                return app.offer.PageSection.Product2.ProductType.EBOOK;
            case DOWNLOAD:
                return app.offer.PageSection.Product2.ProductType.DOWNLOAD;
            case GIFTCARD:
                return app.offer.PageSection.Product2.ProductType.GIFTCARD;
            case AUDIOBOOK:
                return app.offer.PageSection.Product2.ProductType.AUDIOBOOK;
            case SOFTWARE:
                return app.offer.PageSection.Product2.ProductType.SOFTWARE;
            case GAME:
                return app.offer.PageSection.Product2.ProductType.GAME;
            case DIGITAL:
                return app.offer.PageSection.Product2.ProductType.DIGITAL;
            case VINYL:
                return app.offer.PageSection.Product2.ProductType.VINYL;
            case SECONDHAND:
                return app.offer.PageSection.Product2.ProductType.SECONDHAND;
            case DOWNLOADABLE:
                return app.offer.PageSection.Product2.ProductType.DOWNLOADABLE;
            // Any ProductType constant not listed above also maps to null, so a null result does
            // not imply null input.
            default:
                return null;
        }
    }

}
