/*
 * Sealed root for feed items, which LookCard and Recommendation extend, so a when over its known
 * subclasses can be exhaustive.
 */
package app.feed.section

sealed class SectionItem
