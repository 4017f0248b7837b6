package com.evsazo.shop.theme

import com.evsazo.shop.configuration.FestiveTheme

/**
 * Theme response.
 *
 * @property currentTheme The current theme.
 */
data class ThemeResponse(
    val currentTheme: FestiveTheme,
)
