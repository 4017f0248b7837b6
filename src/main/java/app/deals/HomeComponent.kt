/*
 * Sealed root type, so a when over home components can be exhaustive.
 */
package app.deals

sealed class HomeComponent
