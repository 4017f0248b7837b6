/*
 * Screen state holder for the web view. It receives WebView events through WebViewCallbacks and
 * TitleCallback and turns them into LiveData for the title, navigation, back handling, load state
 * and result codes. File-chooser members are delegated to the injected FileChooserViewModel. A
 * load runs as showLoading, then an optional onError, then onPageLoaded, which posts Error or
 * Success. A login request holds its URL until onLoginResult picks the next action.
 */
package app.webview

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import filechooser.FileChooserViewModel
import app.navigation6.NavigationContext
import app.navigation6.toAnalyticsParams
import app.result.LoginResult
import emptystate.EmptyStateModel
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.events.SingleEventLiveData

class WebViewModel(
    private val debugMode: Boolean,
    private val navigationContext: NavigationContext?,
    private val titleParser: TitleParser,
    private val fileChooserViewModel: FileChooserViewModel,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel(), FileChooserViewModel by fileChooserViewModel, WebViewCallbacks,
    WebChromeClientAdapter.TitleCallback {

  private val _title = MutableLiveData<String>()
  val titleLive: LiveData<String> = _title

  private val _navigationFlow: SingleEventLiveData<WebAction> = SingleEventLiveData()
  val navigationFlow: LiveData<WebAction> = _navigationFlow

  private val _emptyStateLive = MutableLiveData<UiState>()
  val emptyStateLive: LiveData<UiState> = _emptyStateLive

  private var goHomeEnabled: Boolean = false
  private val _backFlow = SingleEventLiveData<NavigationAction>()
  val backFlow: LiveData<NavigationAction> = _backFlow

  private val _resultCodesLive = MutableLiveData(0)
  /**
   * Starts at 0 until a completed purchase sets 101 or, in debug mode only, a result intent sets
   * 100.
   */
  val resultCodesLive: MutableLiveData<Int> = _resultCodesLive
  private var pendingRedirectUrl: String? = null
  /**
   * Set by onError and consumed by onPageLoaded, so a failure is shown once and the next load
   * starts clean.
   */
  private val loadFailed = AtomicBoolean(false)

  override fun isEnabled(): Boolean = debugMode

  override fun onIntentStarted(intent: Intent) {
    super.onIntentStarted(intent)
  }

  override fun onPurchaseCompleted() {
    // This uses setValue, so it must run on the main thread. showLoading and onPageLoaded use
    // postValue and can be called from any thread.
    resultCodesLive.value = RESULT_PURCHASE_COMPLETED
  }

  override fun setCanGoHome(canGoHome: Boolean) {
    goHomeEnabled = canGoHome
  }

  override fun onResultIntent(intent: Intent) {
    // The result code is only published in debug mode; the navigation is emitted either way.
    if (debugMode) {
      _resultCodesLive.value = RESULT_INTENT
    }
    _navigationFlow.value = WebAction.Navigate(intent)
  }

  override fun onBackPressed() {
    // GO_HOME applies only when the last setCanGoHome call passed true; before any such call,
    // CLOSE is used.
    val action =
        if (goHomeEnabled) {
          NavigationAction.GO_HOME
        } else {
          NavigationAction.CLOSE
        }
    _backFlow.value = action
  }

  override fun showLoading() {
    _emptyStateLive.postValue(UiState.Loading)
  }

  /**
   * getAndSet reads and resets in one step, so an error and the following load cannot both see
   * the flag set.
   */
  override fun onPageLoaded() {
    val didError = loadFailed.getAndSet(false)
    val nextState =
        if (didError) {
          UiState.Error(EmptyStateModel.DEFAULT)
        } else {
          UiState.Success
        }
    _emptyStateLive.postValue(nextState)
  }

  override fun onError(errorDescription: String) {
    // This only raises the flag: the description is not kept, and nothing is posted until
    // onPageLoaded.
    loadFailed.set(true)
  }

  override fun onTitleReceived(pageTitle: String?) {
    // A null title reaches the parser as an empty string, and the parsed result is both published
    // and tracked.
    val next = titleParser.extractTitle(pageTitle.orEmpty())
    _title.value = next
    trackPage(next)
  }

  /**
   * The URL is held until the login result arrives in onLoginResult.
   */
  override fun onLoginRequested(url: String?) {
    pendingRedirectUrl = url
    _navigationFlow.value = WebAction.Login
  }

  fun onLoginResult(result: LoginResult) {
    if (result.isLoggedIn) {
      // On success it loads the stored URL if there is one and otherwise refreshes. The stored URL
      // is cleared only on success, so a failed login keeps it until the next onLoginRequested
      // replaces it.
      _navigationFlow.value = pendingRedirectUrl?.let(WebAction::Load) ?: WebAction.Refresh
      pendingRedirectUrl = null
    } else {
      _navigationFlow.value = WebAction.NavigateBack
    }
  }

  fun clearNavigation() {
    // Uses postValue, so it can be called from a background thread.
    _navigationFlow.postValue(WebAction.Refresh)
  }

  companion object {
    private const val RESULT_PURCHASE_COMPLETED = 101
    private const val RESULT_INTENT = 100
  }

  private fun trackPage(pageTitle: String) {
    // Blank titles are not tracked; a title such as "Cart" is tracked as "WebView: Cart".
    val trimmed = pageTitle.takeIf { it.isNotBlank() } ?: return
    val pageName = "WebView: $trimmed"
    // With a navigation context the page params are extended with its navigation params; otherwise
    // plain page params are sent.
    val params =
        navigationContext?.let { pageParams(pageName).toAnalyticsParams(it) }
            ?: pageParams(pageName)
    analyticsTracker.track(ScreenView(AdobeAnalyticsState(pageName, params)))
  }

  /**
   * Each load moves from Loading to either Success or Error with EmptyStateModel.DEFAULT, as
   * posted by showLoading and onPageLoaded.
   */
  sealed class UiState {
    data object Loading : UiState()

    data object Success : UiState()

    data class Error(val emptyStateModel: EmptyStateModel) : UiState()
  }

  enum class NavigationAction {
    CLOSE,
    GO_HOME
  }

  /**
   * Only the debug flag and the navigation context are passed in here; the implementation supplies
   * the other constructor dependencies.
   */
  interface ViewModelFactory {
    fun create(
      debugMode: Boolean,
      navigationContext: NavigationContext?,
    ): WebViewModel
  }
}
