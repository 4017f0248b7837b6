/*
 * Holds two mutable static view ID integers, titleViewId and listViewId.
 */
package app.offers2;

public abstract class OffersViewIds {

    public static int titleViewId = 0x7f0a0257;

    public static int listViewId = 0x7f0a0258;
}
