package offer;

import measurement.ProductType;

public final class ProductTypeMapper {

    /**
     * Maps the measurement enum onto the page-section enum by constant name. A null input gives
     * null, and so does any constant without a case, so callers must handle null rather than
     * expect an exception.
     */
    public final app.offer.PageSection.Product.ProductType toProductType(ProductType productType) {
        if (productType == null) {
            return null;
        }
        switch (productType) {
            case EBOOK:
                return app.offer.PageSection.Product.ProductType.EBOOK;
            case DOWNLOAD:
                return app.offer.PageSection.Product.ProductType.DOWNLOAD;
            case GIFTCARD:
                return app.offer.PageSection.Product.ProductType.GIFTCARD;
            case AUDIOBOOK:
                return app.offer.PageSection.Product.ProductType.AUDIOBOOK;
            case SOFTWARE:
                return app.offer.PageSection.Product.ProductType.SOFTWARE;
            case GAME:
                return app.offer.PageSection.Product.ProductType.GAME;
            case DIGITAL:
                return app.offer.PageSection.Product.ProductType.DIGITAL;
            case VINYL:
                return app.offer.PageSection.Product.ProductType.VINYL;
            case SECONDHAND:
                return app.offer.PageSection.Product.ProductType.SECONDHAND;
            case DOWNLOADABLE:
                return app.offer.PageSection.Product.ProductType.DOWNLOADABLE;
            // A constant added to the source enum lands here and maps to null until it gets its
            // own case.
            default:
                return null;
        }
    }

}
