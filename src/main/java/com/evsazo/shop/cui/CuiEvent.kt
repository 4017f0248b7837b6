package com.evsazo.shop.cui

/**
 * What the chat's header asks the screen to do.
 */
enum class CuiEvent {
    OPEN_NOTIFICATION_SETTINGS,
}
