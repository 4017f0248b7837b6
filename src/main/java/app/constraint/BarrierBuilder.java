package app.constraint;

import i3.e_2;

/**
 * Implementations expose their widget and apply their settings to it.
 */
public interface BarrierBuilder {
    /**
     * Returns the widget of this helper.
     *
     * @return The widget of this helper.
     */
    e_2 getHelper();

    /**
     * Applies this helper.
     */
    void apply();
}
