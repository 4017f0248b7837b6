/*
 * Groups a title header with a list of content items of any type.
 */
package navigation

class Section(val headerItem: TitleItem, val contentItems: List<*>)
