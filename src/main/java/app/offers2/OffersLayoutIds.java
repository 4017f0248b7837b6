/*
 * Holds one mutable static integer layout resource ID.
 */
package app.offers2;

public abstract class OffersLayoutIds {

    public static int layoutId = 0x7f0d02e6;
}
