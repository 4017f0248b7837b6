/*
 * Renders a search bar whose text input and two icons each forward a fixed, optional Event to
 * onEvent. Compose converts the icons to painters and builds a modifier from the paddings and an
 * accessibility order. It then wires three callbacks into BasicSearchBar.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.compose.common.toPainter
import app.compose.search.BasicSearchBar
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.tooling.thenIfNotNull
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.Icon

internal class SearchBarSlotComposer(
    private val enabled: Boolean,
    val onTextChange: Event?,
    private val query: String?,
    private val leadingIcon: Icon?,
    val onLeadingClick: Event?,
    private val trailingIcon: Icon?,
    val onTrailingClick: Event?,
    private val paddings: PaddingsData?,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> (Unit)) {
        // A null icon stays null and reaches BasicSearchBar as no icon.
        val leadingIcon = leadingIcon?.toPainter()
        val trailingIcon = trailingIcon?.toPainter()
        val modifier = Modifier
            .thenIfNotNull(paddings) { padding(it.toPaddingValues()) }
            .semantics {
                // Moves the search bar ahead of other elements in accessibility traversal
                this.traversalIndex = -1f
            }
        // query is shown as the placeholder, not as entered text. active is always false, and
        // isStatic takes the enabled flag.
        BasicSearchBar(
            onSearch = { text ->
                onTextChange?.let {
                    // The searched text is dropped: onTextChange is sent exactly as built, so the
                    // event carries no query, and nothing is sent when it is null.
                    onEvent.invoke(it)
                }
            },
            placeholder = query,
            leadingIcon = leadingIcon,
            onLeadingIconClick = {
                onLeadingClick?.let {
                    onEvent.invoke(it)
                }
            },
            trailingIcon = trailingIcon,
            onEndIconClick = {
                onTrailingClick?.let {
                    onEvent.invoke(it)
                }
            },
            modifier = modifier,
            active = false,
            isStatic = enabled,
        )
    }
}
