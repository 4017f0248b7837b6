package app.result

/** The outcome of fetching a page: its value, or what went wrong. */
sealed class FetchResult<out T> {
    data class Success<T>(val value: T) : FetchResult<T>()

    data class Failure(val throwable: Throwable) : FetchResult<Nothing>()
}
