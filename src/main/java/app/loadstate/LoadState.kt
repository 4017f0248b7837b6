package app.loadstate

/**
 * Describes the state of a loading web page.
 * Used in [LoadStateViewModel].
 */
sealed class LoadState {

   /**
    * The web page is currently loading (and maybe showing a spinner in the UI).
    */
   data object Loading : LoadState()

   /**
    * The website is loaded successfully!
    */
   data object Success : LoadState()

   /**
    * The loading of the website failed!
    */
   data object Failure : LoadState()
}
