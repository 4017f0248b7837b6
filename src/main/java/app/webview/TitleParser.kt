package app.webview

/** Turns a web page's title into the title the screen shows. */
interface TitleParser {
    fun extractTitle(title: String): String
}
