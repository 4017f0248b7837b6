/*
 * Wraps an enum's entries array in a read-only list view.
 */
package enums

internal fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
