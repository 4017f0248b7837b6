/*
 * Builds a BuyButtonState for a RegularMelbeRa from an initial-quantity function and two
 * composable slots for the first and second actions.
 */
package app.screen.factory;

import app.melbera.RegularMelbeRa;

import app.ralbemex.BuyButtonState;

import app.compose.ComposableSlot;

import kotlin.jvm.functions.Function1;

public interface ScreenFactory {

    BuyButtonState create(RegularMelbeRa melbeRa,
                          Function1 initialQuantity,
                          ComposableSlot firstAction,
                          ComposableSlot secondAction);

}
