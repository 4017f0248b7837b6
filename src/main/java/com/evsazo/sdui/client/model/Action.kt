package com.evsazo.sdui.client.model

/**
 * Event triggered as a result of user actions (tap, load, scroll, etc)
 * triggered by a specific [Component].
 */
sealed class Action
