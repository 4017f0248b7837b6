package downloads

/**
 * A file to fetch with the system download manager and where to keep it.
 */
data class DownloadRequest(
    val url: String,
    val destination: DownloadDestination,
)
