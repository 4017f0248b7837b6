/*
 * Sealed root for list rows, so a `when` over its subclasses can be exhaustive.
 */
package app.listing

sealed class ListItem2
