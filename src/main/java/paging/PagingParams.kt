package paging

/** Which part of a paged list a request asks for. */
interface PagingParams {
    fun offset(): Int
    fun limit(): Int
}

/** The page of [limit] items that starts at [offset]. */
data class OffsetParams(
    private val offset: Int,
    private val limit: Int,
) : PagingParams {
    override fun offset() = offset
    override fun limit() = limit
}
