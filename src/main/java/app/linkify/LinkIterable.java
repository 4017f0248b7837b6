/*
 * Declares an empty abstract base type implementing the raw Iterable interface.
 */
package app.linkify;

abstract class LinkIterable implements Iterable {
}
