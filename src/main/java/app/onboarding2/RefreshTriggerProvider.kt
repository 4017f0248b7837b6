package app.onboarding2

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx3.asObservable

/**
 * Tells a page when to load again: each step's flow emits a marker when what it stands for (the
 * session, consent, language, membership) changes. The value a flow holds when it is collected is
 * not a change, so it is skipped.
 */
class RefreshTriggerProvider(
    private val triggers: Map<OnboardingStep, Flow<String>>,
) {
    fun triggersFor(types: List<OnboardingStep>): Observable<String> =
        types.mapNotNull { triggers[it]?.drop(1) }.merge().asObservable()
}
