/*
 * Holds the title text used as a section's header item.
 */
package navigation

class TitleItem(val title: String)
