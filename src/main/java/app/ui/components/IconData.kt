/*
 * Root of the closed family of icon kinds that ToComposable branches on.
 */
package app.ui.components

sealed class IconData
