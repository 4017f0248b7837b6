package zendavan

/**
 * Stand-in for the remote feature switch that shows video carousels as a pager: the switch
 * service is not part of this build, so it is off and carousels are a scrolling row.
 */
internal object BasicFilter {
    fun isPagerEnabled(): Boolean = false
}
