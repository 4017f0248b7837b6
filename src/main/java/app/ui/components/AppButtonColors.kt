package app.ui.components

import androidx.compose.material.ButtonColors

/**
 * Material's ButtonColors, so every button color set here shares one type.
 */
interface AppButtonColors : ButtonColors
