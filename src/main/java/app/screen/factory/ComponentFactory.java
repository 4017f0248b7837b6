/*
 * Builds a BundleState for one MelbeRa and MultiBundleOption. It takes three composable slots for
 * the button, summary and header, two single-argument callbacks for navigation and the dialog, and
 * a two-argument callback for quantity adjustment.
 */
package app.screen.factory;

import app.melbera.MelbeRa;
import app.melbera.MultiBundleOption;

import app.compose.ComposableSlot;

import ui.state.BundleState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ComponentFactory {

    BundleState create(MelbeRa melbeRa,
                       MultiBundleOption option,
                       ComposableSlot addToBasketButton,
                       Function1 navigateToPdp,
                       Function1 openProductDialog,
                       ComposableSlot detailsSummary,
                       Function2 quantityAdjustment,
                       ComposableSlot topicHeader);

}
