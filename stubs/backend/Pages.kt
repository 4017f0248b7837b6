// Stand-in for the web shop's account and service pages that the app opens in its web views: the order
// tabs and an order's details, invoices, the chat and its history and forgot password;
// the account's settings (personal details, address book, payment methods, password, newsletters, privacy
// and its consent choices), the app's FAQ, the legal pages and the gift finder.
// Each is a plain page with its title; the invoices page links each invoice's PDF, which the app's url
// rules (pagetype fileDownload) hand to its downloader.
package backend

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal object Pages {
    private val titles = mapOf(
        "/account/orders/" to "Orders",
        "/account/orders/returnable/" to "Returnable orders",
        "/account/orders/returned/" to "Returned orders",
        "/nl/account/bestellingen/overzicht.html" to "Orders",
        "/nl/klantenservice/cui-standalone" to "Chat with customer service",
        "/nl/nl/account/chat" to "Chat history",
        "/nl/account/forgotpassword.html" to "Forgot password",
    )

    private fun page(title: String, body: String = "") =
        Raw(200, "text/html; charset=utf-8", "<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>".encodeToByteArray())

    private fun String.escaped() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")

    private fun list(items: List<String>) = items.joinToString("", "<ul>", "</ul>") { "<li>$it</li>" }

    /** The consent choices of one kind (dataUsage, dataSharing) with the session's answers; each link turns one on or off. */
    private fun consent(call: Call, kind: String, title: String): Raw {
        val session = synchronized(call.shop.sessions) { call.shop.sessions[call.query["session"]] } ?: call.session
        call.query["key"]?.let { session.consent["$kind.$it"] = call.query["value"] == "true" }
        return page(title, list(call.shop.consentData.list(kind).map { it.jsonArray.map { e -> e.jsonPrimitive.content } }.map { (key, name, text) ->
            val on = session.consent["$kind.$key"] == true
            "$name: ${if (on) "on" else "off"} ($text) <a href='${call.base}${call.exchange.requestURI.rawPath.drop(1)}?session=${session.id}&key=$key&value=${!on}'>" +
                "Turn ${if (on) "off" else "on"} $name</a>"
        }))
    }

    /** Gift ideas: in each main category the best rated product in stock within the budget (euros), each linking to its page. */
    private fun giftFinder(call: Call): Raw {
        val budget = call.query["budget"]?.toBigDecimalOrNull()
        val budgets = listOf(25, 50, 100).joinToString(" ") { "<a href='${call.base}nl/nl/m/giftfinder/?budget=$it'>Up to $it euros</a>" }
        val picks = call.shop.categories.values.filter { it.parent == null }.mapNotNull { root ->
            call.shop.products.values.filter { p ->
                p.bestOffer.stock > 0 && (budget == null || p.bestOffer.price <= budget) &&
                    generateSequence(call.shop.categories[p.categoryId]) { it.parent }.any { it == root }
            }.maxByOrNull { it.rating }?.let { p -> "${root.title}: <a href='${call.base}nl/nl/p/x/${p.id}/'>${p.title.escaped()}</a> ${money(p.bestOffer.price)}" }
        }
        return page("Gift finder", "<p>$budgets</p>" + if (picks.isEmpty()) "<p>No gifts within this budget.</p>" else list(picks))
    }

    fun register(route: Router) {
        titles.forEach { (path, title) -> route("GET", Regex.escape(path)) { page(title) } }
        route("GET", "/nl/rnwy/account/accountedit") { call ->
            val account = call.shop.account
            page("Personal details", list(listOf("Name: ${account.str("name")}", "E-mail address: ${account.str("loginName")}", "Customer number: ${account.str("customerNumber")}")))
        }
        route("GET", "/nl/rnwy/account/adressen") { call ->
            page("Address book", list(call.shop.account.list("addresses").map { a ->
                listOf("name", "street", "postcode", "city", "country").joinToString(", ") { a.str(it).orEmpty() } + if (a.bool("default") == true) " (default address)" else ""
            }))
        }
        route("GET", "/nl/account/betaalmethoden\\.html") { call ->
            page("Payment methods", list(call.shop.account.list("paymentMethods").map { "${it.str("type")}: ${it.str("description")}" }))
        }
        route("GET", "/nl/rnwy/account/changepassword") { call ->
            page("Change password", "<p>You log in as ${call.shop.account.str("loginName")}. We send you a link to set a new password.</p>" +
                "<a href='${call.base}nl/account/forgotpassword.html'>Send me the link</a>")
        }
        route("GET", "/nl/rnwy/account/newsletters") { call ->
            page("Newsletters", "<p>We send these newsletters to ${call.shop.account.str("loginName")}:</p>" + list(call.shop.account.list("newsletters").map { it.jsonPrimitive.content }))
        }
        route("GET", "/nl/rnwy/account/privacy") { call ->
            page("Privacy", "<p>Your data, ${call.shop.account.str("name")}: what we use, and what you may ask of us.</p>" +
                list(call.shop.consentData.list("dataUsage").map { it.jsonArray[1].jsonPrimitive.content + ": " + it.jsonArray[2].jsonPrimitive.content }) +
                "<a href='${call.base}nl/rnwy/consent/only-consent-modal'>Choose what we may use</a> <a href='${call.base}nl/klantenservice/cui-standalone'>Ask to see or delete your data</a>")
        }
        route("GET", "/nl/rnwy/consent/only-consent-modal") { call -> consent(call, "dataUsage", "Your privacy settings") }
        route("GET", "/nl/rnwy/consent/only-data-sharing-modal") { call -> consent(call, "dataSharing", "Sharing data with partners") }
        route("GET", "/nl/klantenservice/a/5731409050206208/shop-app") { call ->
            page("Questions about the app", call.shop.faq.joinToString("") { "<h2>${it.str("question")}</h2><p>${it.str("answer")}</p>" })
        }
        route("GET", "/nl/nl/m/giftfinder/") { call -> giftFinder(call) }
        // The legal pages at the addresses the legal overview lists (order safely at the web shop's customer service page).
        val legal: (Call) -> Any? = { call ->
            val doc = Content.legalPage(call, call.exchange.requestURI.rawPath)
            page(doc.str("title")!!, "<p>${doc.str("intro")}</p>" + doc.list("articles").joinToString("") { a ->
                "<h2>${a.jsonArray[0].jsonPrimitive.content}</h2><p>${a.jsonArray[1].jsonPrimitive.content}</p>"
            })
        }
        route("GET", "/tc/{page}", legal)
        route("GET", "/nl/klantenservice/sb/{page}/bestellen", legal)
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
