package orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.LoginResult
import lifecycle.events.SingleEventLiveData

/**
 * Shared by the order overview and its tabs: the selected tab, the login a tab's web page asks for
 * (with the address to open after it), and back navigation, which the tabs' web history takes
 * first.
 */
class OrderOverviewViewModel : ViewModel() {

    val pages: List<OrderPage> = OrderPage.entries

    private val _selectedPage = MutableLiveData<OrderPage>()
    val selectedPage: LiveData<OrderPage> = _selectedPage

    private val _loginEvent = SingleEventLiveData<Unit>()
    val loginEvent: LiveData<Unit> = _loginEvent

    private val _closeEvent = SingleEventLiveData<Unit>()
    val closeEvent: LiveData<Unit> = _closeEvent

    private val _openUrlEvents = SingleEventLiveData<String?>()
    val openUrlEvents: LiveData<String?> = _openUrlEvents

    private val _navigateBackEvents = SingleEventLiveData<Unit>()
    val navigateBackEvents: LiveData<Unit> = _navigateBackEvents

    private val _navigateBackEvent = SingleEventLiveData<Unit>()
    val navigateBackEvent: LiveData<Unit> = _navigateBackEvent

    /** Held while the login runs; null reloads the tab's own page. */
    private var pendingUrl: String? = null

    fun selectPage(page: OrderPage) {
        _selectedPage.value = page
    }

    /** A tab's web page asks for a login, then for [url]. */
    fun onLoginRequested(url: String?) {
        pendingUrl = url
        _loginEvent.value = Unit
    }

    fun onLoginResult(result: LoginResult) {
        if (result.isLoggedIn) {
            _openUrlEvents.value = pendingUrl
            pendingUrl = null
        } else {
            _closeEvent.value = Unit
        }
    }

    /** Back goes to the tabs first, which walk their web history. */
    fun onBackPressed() {
        _navigateBackEvents.value = Unit
    }

    /** A tab had no history left: leave the overview. */
    fun onNavigateBack() {
        _navigateBackEvent.value = Unit
    }
}
