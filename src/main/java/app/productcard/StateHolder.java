/*
 * Contract for any object that exposes a current ProductCardState.
 */
package app.productcard;

public interface StateHolder {
    ProductCardState getState();
}
