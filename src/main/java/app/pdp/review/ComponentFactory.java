/*
 * Factory contract that builds a TitleBlockState from a title block, a no-argument callback and a
 * party click listener.
 */
package app.pdp.review;

import ui.state.TitleBlockState;

import app.carousel.TitleBlock;

import kotlin.jvm.functions.Function0;

import party.PartyClickListener;

public interface ComponentFactory {
    TitleBlockState create(TitleBlock titleBlock, Function0 function0, PartyClickListener partyClickListener);
}
