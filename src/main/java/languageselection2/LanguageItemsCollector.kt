package languageselection2

import app.language.Language
import kotlinx.coroutines.flow.FlowCollector

// Turns each emitted current language into the full list of selectable languages.
class LanguageItemsCollector(
    private val collector: FlowCollector<List<LanguageItemState>>
) : FlowCollector<Language> {

    override suspend fun emit(value: Language) {
        // Rebuilt from Language.values() on every emission, in enum declaration order; exactly one
        // item is marked selected.
        val languageItems = Language.values()
            .map {
                LanguageItemState(
                    label = it.label,
                    isSelected = value == it,
                    language = it
                )
            }

        collector.emit(languageItems)
    }
}
