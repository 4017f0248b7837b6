/*
 * A Slot that wraps one VideoComponent with optional title text, description text and a link; only
 * id and videoComponent have no default.
 */
package com.evsazo.sdui.client.model

public data class VideoSlot(
    override val id: String,
    override val paddings: Paddings? = null,
    override val inView: Event? = null,
    val videoComponent: VideoComponent,
    val title: Text? = null,
    val description: Text? = null,
    val ctaLink: Link? = null,
): Slot()
