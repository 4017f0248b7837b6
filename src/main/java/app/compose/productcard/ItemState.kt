/*
 * Sealed root of card states, so Item's when has to handle each subclass.
 */
package app.compose.productcard

sealed class ItemState
