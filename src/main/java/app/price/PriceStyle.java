package app.price;

/**
 * Pairs the color and font size a price is drawn with.
 */
public interface PriceStyle {

    PriceColor getPriceColor();

    long getFontSize();
}
