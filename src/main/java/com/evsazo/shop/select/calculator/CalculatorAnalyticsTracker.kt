/*
 * Turns calculator screen states and button taps into analytics events sent through the injected
 * tracker. trackScreen must run first: it derives a section and page name from the state and
 * stores them, and each click method builds its navigation label from those two strings. A screen
 * view is sent on every trackScreen call, plus a combined Adobe and Firebase page event when the
 * state carries tracking context data.
 */
package com.evsazo.shop.select.calculator

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import logging.Logger
import java.util.Locale

internal class CalculatorAnalyticsTracker(
    private val tracker: AnalyticsTracker,
    private val strictMode: Boolean
) {

    /**
     * Both start empty and are overwritten on each trackScreen call, so click labels follow the
     * most recently tracked state.
     */
    private var pageName: String = ""
    private var sectionName: String = ""


    fun trackScreen(state: CalculatorState) {
        pageName = pageTypeOf(state)
        sectionName = sectionOf(state)

        // For a calculator state this gives "select:calculator:successpage:delivery", used as the
        // Adobe state, its page params and the page-name action below.
        val screenLabel = screenLabel()
        val adobeState = AdobeAnalyticsState(
            state = screenLabel,
            contextData = pageParams(screenLabel),
        )
        tracker.trackScreenView(ScreenView(adobeState))
        // The extra action is sent only when the payload and its context map are both non-null.
        val payload: AdobeAnalyticsPayload? = state.tracking
        payload?.contextDataMap?.let { contextDataMap ->
            tracker.track(
                AnalyticsAction(
                    adobe = AdobeAnalyticsAction(screenLabel, contextDataMap),
                    firebase = DefaultFirebaseEvent(EventName.PageNameEvent(screenLabel))
                )
            )
        }
    }

    /**
     * One tap sends two Adobe actions in this order: a navigation click ending in ":subscribe",
     * then a fixed selectChoice event.
     */
    fun trackCtaClick() {
        requireScreen()
        AdobeAnalyticsAction(
            name = "navigationClick",
            contextData = mapOf("navigationClick" to subscribeLabel()),
        ).let { tracker.track(AnalyticsAction(adobe = it)) }
        AdobeAnalyticsAction(
            name = "selectChoice",
            contextData = mapOf("selectChoice" to "Calculator CTA pressed"),
        ).let { tracker.track(AnalyticsAction(adobe = it)) }
    }
    fun trackCloseClick() {
        requireScreen()
        AdobeAnalyticsAction(
            name = "navigationClick",
            contextData = mapOf("navigationClick" to closeLabel()),
        ).let { tracker.track(AnalyticsAction(adobe = it)) }
    }
    fun trackRewardsInfoClick() {
        requireScreen()
        AdobeAnalyticsAction(
            name = "navigationClick",
            contextData = mapOf("navigationClick" to rewardsInfoLabel()),
        ).let { tracker.track(AnalyticsAction(adobe = it)) }
    }

    fun trackMaybeLaterClick() {
        requireScreen()
        AdobeAnalyticsAction(
            name = "navigationClick",
            contextData = mapOf("navigationClick" to maybeLaterLabel()),
        ).let { tracker.track(AnalyticsAction(adobe = it)) }
    }

    // Throws in strict mode, otherwise only logs, when no screen has been tracked yet.
    private fun requireScreen() {
        val exception = IllegalStateException("Current Screen must be set before tracking clicks")
        // In lenient mode execution falls through, so the click is still sent with empty parts,
        // e.g. "::close".
        if (pageName.isEmpty() || sectionName.isEmpty()) {
            if (strictMode) throw exception else Logger.e(exception)
        }
    }

    private fun screenLabel() = "$sectionName:$pageName"
    private fun subscribeLabel() = "${sectionName}:${pageName}:subscribe"
    private fun closeLabel() = "${sectionName}:${pageName}:close"
    private fun rewardsInfoLabel() = "${sectionName}:${pageName}:information:rewards"
    private fun maybeLaterLabel() = "${sectionName}:${pageName}:maybelater"

    /**
     * Benefits states are split by the lowercased enum name of their source, e.g. a source named
     * WALLET gives "select:wallet"; every other state shares "select:calculator".
     */
    private fun sectionOf(state: CalculatorState): String =
        when (state) {
            is CalculatorState.SelectBenefitsState -> "select:${state.source.name.lowercase(Locale.getDefault())}"
            else -> "select:calculator"
        }

    /**
     * With no else branch this when must stay exhaustive, so a new CalculatorState subtype needs
     * its own page type; InitialLoadingState is matched by equality, not by type.
     */
    private fun pageTypeOf(state: CalculatorState): String =
        when (state) {
            is CalculatorState.LoadingState,
            CalculatorState.InitialLoadingState -> "loadingpage"

            is CalculatorState.ErrorState -> "errorpage"
            is CalculatorState.SelectBenefitsState -> "generalpage"
            is CalculatorState.SelectCalculatorState -> "successpage:delivery"
        }

    private companion object

}
