/*
 * Wires the account objects in dependency order, and Kotlin initializes the properties top to
 * bottom. One OkHttp client adds the session header from sessions to each request. One Retrofit
 * instance provides the session, token-auth and login services. The session manager combines the
 * loader, logout, tokens, application session ids and PIN authentication. Token login refreshes
 * sessions through a SessionRefresher over that manager and loader, and password login refreshes
 * through token login. submitWebLogin sits outside the class and posts the web login form the way
 * a browser would, returning the redirect target.
 */
package app.session

import app.auth2.PinCodeAuthenticator
import app.auth2.SecureTokenStorage
import app.auth2.SharedPreferencesBiometricSettings
import app.auth3.AuthTokenRepository
import app.auth3.AuthTokenServiceFactory
import app.cache.CacheClearer
import app.device.DeviceInfo
import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.pincode.PinCodeRepository
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import login.LoginServiceFactory
import login.LoginWithPasswordInteractor
import login.LoginWithPasswordSessionRefresh
import login.LoginWithTokenInteractor
import login.LoginWithTokenSessionRefresh
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import scheduler.SchedulerProvider
import secureprefs.DefaultSecureStoreProvider
import session.SessionApi
import session2.SessionErrorCheckerImpl
import sessionid.ApplicationSessionIdRepository

/**
 * The app's session and login stack (session manager, token and password login, PIN and
 * biometric settings) over its own Retrofit services, against [backend], all on the test thread.
 */
class AccountFixture(val backend: Backend, biometricHardware: Boolean = false) {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Trampoline runs each task on the calling thread, so io work finishes before the call
     * returns.
     */
    private val io = Schedulers.trampoline()
    /**
     * Only io() is overridden, returning the trampoline scheduler.
     */
    private val schedulers = object : SchedulerProvider() {
        override fun io() = io
    }
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * sessions is read inside the lambda, when a request runs; it is assigned further down, so
     * requests must wait until construction has finished.
     */
    private val client = OkHttpClient.Builder().addInterceptor { SessionHeaderInterceptor(sessions).intercept(it) }.build()
    private val retrofit = RetrofitFactory.provideMainRetrofit(moshi, client, backend.baseUrl)
    private val sessionApi = retrofit.create(SessionApi::class.java)
    /**
     * The same instance goes to the loader, the session manager and token login.
     */
    val applicationSessionIds = ApplicationSessionIdRepository()
    val sessionLoader = SessionLoader(sessionApi, io, applicationSessionIds)
    /**
     * The token storage and the PIN repository share this secure store.
     */
    private val secureStore = DefaultSecureStoreProvider(context)
    val tokens = AuthTokenRepository(
        SecureTokenStorage(secureStore, app.settings.SharedPreferencesStore(context)),
        AuthTokenServiceFactory.createService(retrofit),
    )

    /** The device, a stand-in: its biometric hardware is there when the test says so. */
    val device = object : DeviceInfo {
        override val manufacturer = "Robolectric"
        override val model = "robolectric"
        override val installationId = "installation-1"
        // Answers with the constructor's biometricHardware flag, which is false unless a test asks
        // otherwise.
        override fun isBiometricAvailable() = biometricHardware
    }
    /**
     * The !! fails construction if the secure store provider has no store.
     */
    val authentication = PinCodeAuthenticator(device, SharedPreferencesBiometricSettings(context), PinCodeRepository(secureStore.getStore()!!))
    val sessions: SessionManagerImpl = SessionManagerImpl(
        SessionStateHolder(), sessionLoader, LogoutInteractor(sessionApi, CacheClearer(context, io), schedulers),
        tokens, applicationSessionIds, authentication, schedulers,
    )
    private val loginService = LoginServiceFactory.createLoginService(retrofit)
    private val sessionErrors = SessionErrorCheckerImpl(moshi)
    /**
     * A session error during token login is handled by refreshing through the same manager and
     * loader.
     */
    val tokenLogin = LoginWithTokenInteractor(
        loginService, tokens, sessions, io, LoginWithTokenSessionRefresh(sessionErrors, SessionRefresher(sessions, sessionLoader)), applicationSessionIds,
    )
    /**
     * Password login refreshes via tokenLogin, so tokenLogin must be declared above it.
     */
    val passwordLogin = LoginWithPasswordInteractor(loginService, sessions, io, LoginWithPasswordSessionRefresh(sessionErrors, tokenLogin))

    /** An anonymous session from the backend, as the app starts with. */
    fun startSession() = apply { sessions.session = sessionLoader.loadSession().blockingGet() }

}

/** What the shop's login page at [pageUrl] does when the user enters [password] there: its redirect back into the app. */
fun submitWebLogin(backend: Backend, pageUrl: String, password: String): String {
    // Takes the text after the first "token=" up to the next '&' or the end, so "…?token=abc&x=1"
    // gives "abc"; without "token=" the whole url is used.
    val token = pageUrl.substringAfter("token=").substringBefore('&')
    // Sends the token and password as a form body.
    val form = FormBody.Builder().add("token", token).add("password", password).build()
    val request = Request.Builder().url(backend.baseUrl + "web/login").post(form).build()
    // Redirects are not followed, so the 3xx response itself is returned and its Location read; !!
    // throws if it has none, and use closes the response.
    return OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { it.header("Location")!! }
}
