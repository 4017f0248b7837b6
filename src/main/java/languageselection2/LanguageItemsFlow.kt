/*
 * A cold flow of language lists: each collect subscribes to the wrapped language flow anew. It
 * maps every emitted language through LanguageItemsCollector into a full item list that marks that
 * language selected.
 */
package languageselection2

import app.language.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageItemsFlow(
    private val flow: Flow<Language>
) : Flow<List<LanguageItemState>> {

    override suspend fun collect(collector: FlowCollector<List<LanguageItemState>>) {
        flow.collect(LanguageItemsCollector(collector))
    }
}
