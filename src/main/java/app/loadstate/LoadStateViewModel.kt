package app.loadstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of the [LoadStateHost] interface that keeps track of web page callbacks.
 * The [LoadStateHost.onPageLoaded], [LoadStateHost.showLoading] and [LoadStateHost.onError]
 * callbacks are used to determine which state the web page is in.
 *
 * Subscribe to [state] to update the view upon state changes.
 */
class LoadStateViewModel : LoadStateHost {

   /**
    * LiveData's value setter must run on the main thread, so every callback here must arrive
    * there.
    */
   private val mutableState = MutableLiveData<LoadState>()

   /**
    * The current state of the web site; it has no value until the first callback.
    */
   val state: LiveData<LoadState> = mutableState

   /**
    * Remembers whether a web error has been reported or not,
    * it is reset in [LoadStateHost.onPageLoaded].
    */
   private val errorFlag = AtomicBoolean(false)

   /**
    * Switches the state to success or failure depending on
    * whether [LoadStateHost.onError] has been called.
    */
   override fun onPageLoaded() {
      // getAndSet reads and clears the flag in one step, so an error marks only the next finished
      // page as Failure.
      mutableState.value = if (errorFlag.getAndSet(false)) LoadState.Failure else LoadState.Success
   }

   /**
    * Sets the state to [LoadState.Loading].
    */
   override fun showLoading(){
      mutableState.value = LoadState.Loading
   }

   /**
    * The error callback just sets the error flag,
    * [onPageLoaded] will set the [LoadState.Failure] state.
    */
   override fun onError(errorDescription: String) {
      // Repeated errors collapse into one flag. The state stays Loading until onPageLoaded runs.
      errorFlag.set(true)
   }
}
