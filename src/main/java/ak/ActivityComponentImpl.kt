package ak

/**
 * A service the app starts once at launch (SessionCookieSync).
 */
interface ActivityComponentImpl {
    fun start()
}
