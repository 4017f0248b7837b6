package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Title and paragraph are required; subtitle, paddings and inView default to null when omitted.
 */
data class TextSnippetSlot(
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text,
    @FieldName(name = "subtitle") val subtitle: Text? = null,
    @FieldName(name = "paragraph") val paragraph: Text,
) : Slot()
