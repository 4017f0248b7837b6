package downloads

/**
 * Where a downloaded file is kept.
 */
sealed class DownloadDestination {
    /** The device's public Downloads folder. */
    class Downloads : DownloadDestination()
}
