package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import modifiers.clickableModifier
import app.tooling.thenIfNotNull
import brand2.SolraTroData
import solratro.SolraTro
import com.evsazo.sdui.client.model.BrandLogo
import com.evsazo.sdui.client.model.Event

internal data class SolraTroSlotComposer(
    private val item: SolraTroData,
    private val brands: List<BrandLogo>,
    private val inView: Event?,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {

        // The in-view event goes to withClick on the carousel modifier. Logo taps are looked up by
        // index, so an index outside brands or a logo without onClick sends no event.
        SolraTro(
            data = item,
            modifier = Modifier.thenIfNotNull(padding, PaddingModifier).clickableModifier(
                inView = inView,
                onEvent
            ),
            onClick = { brandLogoIndex -> brands.getOrNull(brandLogoIndex)?.onClick?.let { onEvent(it) } }

        )
    }

    /**
     * One shared instance for thenIfNotNull, which is given it together with padding; it converts
     * them through toPaddingValues.
     */
    private object PaddingModifier : (Modifier, PaddingsData) -> Modifier {
        override fun invoke(
            modifier: Modifier,
            paddingsData: PaddingsData
        ): Modifier = modifier.padding(
            paddingsData.toPaddingValues(
            )
        )
    }
}
