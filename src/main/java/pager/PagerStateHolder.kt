/*
 * Wraps a PagerState as a PagerScope, adding no members of its own.
 */
package pager

internal class PagerStateHolder(
    private val state: PagerState
) : PagerScope {

}
