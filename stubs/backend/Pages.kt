// Stand-in for the web shop's account and service pages that the app opens in its web views: the order
// tabs and an order's details, invoices, the chat and its history, the cookie policy and forgot password.
// Each is a plain page with its title; the invoices page links each invoice's PDF, which the app's url
// rules (pagetype fileDownload) hand to its downloader.
package backend

internal object Pages {
    private val titles = mapOf(
        "/account/orders/" to "Orders",
        "/account/orders/returnable/" to "Returnable orders",
        "/account/orders/returned/" to "Returned orders",
        "/nl/account/bestellingen/overzicht.html" to "Orders",
        "/nl/klantenservice/cui-standalone" to "Chat with customer service",
        "/nl/nl/account/chat" to "Chat history",
        "/tc/cookiebeleid" to "Cookie policy",
        "/nl/account/forgotpassword.html" to "Forgot password",
    )

    private fun page(title: String, body: String = "") =
        Raw(200, "text/html; charset=utf-8", "<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>".encodeToByteArray())

    private fun String.escaped() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")

    fun register(route: Router) {
        titles.forEach { (path, title) -> route("GET", Regex.escape(path)) { page(title) } }
        route("GET", "/nl/account/bestellingen/details\\.html") { call ->
            page("Order ${call.query["placedOrderId"].orEmpty().escaped()}")
        }
        route("GET", "/nl/account/facturen\\.html") { call ->
            page("Invoices", "<ul><li><a href='${call.base}nl/account/facturen/download/F-1001.pdf'>Invoice F-1001</a></li></ul>")
        }
        route("GET", "/nl/account/facturen/download/{invoice}") { call ->
            val invoice = call.groups[0].removeSuffix(".pdf")
            Raw(200, "application/pdf", "%PDF-1.4\n% Invoice $invoice for ${call.shop.account.str("name")}\n%%EOF\n".encodeToByteArray())
        }
    }
}
