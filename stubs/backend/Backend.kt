// Stand-in for the shop's backend server: the REST endpoints under /app/... and the GraphQL
// endpoint (POST /graphql) that the app's Retrofit services and Apollo client call, on the JDK's
// com.sun.net.httpserver, bound to the loopback on a free port. Each answer is computed from
// catalog.json and the server's own state (Shop.kt), in the JSON shape of the app's response classes.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** One request, with what the handlers read from it. */
class Call(val exchange: HttpExchange, val shop: Shop, val groups: List<String>) {
    val query: Map<String, String> = parse(exchange.requestURI.rawQuery)
    fun queryAll(name: String): List<String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.startsWith("$name=") }.flatMap { URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8).split(',') }
    private val raw = exchange.requestBody.readBytes().decodeToString()
    val form: Map<String, String> by lazy { parse(raw) }
    val body: JsonElement? by lazy { raw.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) } }
    val base = "http://${exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1"}/"

    /** The shopping session the request carries (a header ending in ...shopping-session-id or ...app-session-id). */
    val sessionId: String? = exchange.requestHeaders.entries.firstOrNull { (name, _) ->
        name.lowercase().let { it.endsWith("shopping-session-id") || (it.endsWith("-app-session-id") && "browsing" !in it) }
    }?.value?.firstOrNull()
    val session: Session by lazy { shop.session(sessionId) }

    fun requireLogin() { if (!session.loggedIn) throw HttpError(401, "Login required") }

    private fun parse(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }
}

/** A reply other than JSON: status, content type and bytes, and where a redirect sends the client. */
class Raw(val status: Int, val type: String, val bytes: ByteArray, val location: String? = null)

class Backend(catalog: File = defaultCatalog()) {
    val shop = Shop(Json.parseToJsonElement(catalog.readText()).jsonObject)
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()
    private var server: HttpServer? = null

    /**
     * Base address for the app's base-address setting, e.g. http://www.shop.example:41234/ (GraphQL at <base>graphql):
     * the web shop's own domain, which the app's web views require, pointed at this machine by the tests' hosts file.
     */
    val baseUrl: String get() = "http://www.shop.example:${server!!.address.port}/"

    fun start(port: Int = 0): Backend = apply {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
    }

    fun stop() { server?.stop(0) }

    private val failing = mutableSetOf<String>()

    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)")), handler)
    }

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            val path = exchange.requestURI.rawPath
            val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
                if (method == exchange.requestMethod) regex.matchEntire(path)?.let { handler to it.groupValues.drop(1) } else null
            } ?: throw HttpError(404, "No endpoint ${exchange.requestMethod} $path")
            if (shop.maintenance && path.startsWith("/app/")) throw HttpError(503, "The shop is in maintenance")
            if (path in failing) throw HttpError(500, "$path is set to fail")
            when (val result = match.first(Call(exchange, shop, match.second))) {
                null, Unit -> { status = 204; ByteArray(0) }
                is Raw -> { status = result.status; type = result.type; result.location?.let { exchange.responseHeaders.add("Location", it) }; result.bytes }
                else -> json(result).toString().encodeToByteArray()
            }
        } catch (e: HttpError) {
            status = e.status
            obj("status" to e.status, "message" to e.message).toString().encodeToByteArray()
        } catch (e: Exception) {
            status = 400
            obj("status" to 400, "message" to e.toString()).toString().encodeToByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
        exchange.responseBody.use { if (status != 204) it.write(bytes) }
    }

    init {
        Accounts.register(this::route)
        Catalog.register(this::route)
        Select.register(this::route)
        Basket.register(this::route)
        WishLists.register(this::route)
        Reviews.register(this::route)
        Content.register(this::route)
        UrlRules.register(this::route)
        SimpleShop.register(this::route)
        Looks.register(this::route)
        Storefronts.register(this::route)
        Campaigns.register(this::route)
        ProductDocuments.register(this::route)
        Experiments.register(this::route)
        Pages.register(this::route)
        Ads.register(this::route)
        Emergency.register(this::route)
        route("POST", "/graphql") { GraphQl.answer(it) }
        route("GET", "/graphql") { GraphQl.answer(it) }
        route("GET", "/images/{product}/{n}") { image(it.groups[0], it.groups[1]) }
        // Lets a test or the start command put the shop into maintenance and take it out again.
        route("PUT", "/stand-in/maintenance") { shop.maintenance = it.query["active"] == "true"; null }
        // Lets them make one endpoint fail (`?path=/app/v2/home&active=true`) and answer again.
        // Lets them lower every login to recognised, as the shop does once an authenticated login has aged.
        route("PUT", "/stand-in/recognised") { synchronized(shop.sessions) { shop.sessions.values.forEach { it.authenticated = false } }; null }
        // Lets them move every session's basket to another shop country (`?country=BE`), as the web shop does.
        route("PUT", "/stand-in/shop-context") { synchronized(shop.sessions) { shop.sessions.values.forEach { s -> s.country = it.query["country"] ?: "NL" } }; null }
        route("PUT", "/stand-in/fail") { val path = it.query["path"].orEmpty(); if (it.query["active"] == "true") failing += path else failing -= path; null }
    }

    /** A placeholder picture, coloured by product and number. */
    private fun image(product: String, name: String): Raw {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = Color(("$product/$name".hashCode() and 0xFFFFFF))
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, "png", out)
        return Raw(200, "image/png", out.toByteArray())
    }

    companion object {
        fun defaultCatalog() = File(System.getProperty("backend.catalog") ?: "stubs/backend/catalog.json")
    }
}

internal typealias Router = (String, String, (Call) -> Any?) -> Unit

/** Sessions, login by web token or password, logout. */
internal object Accounts {
    fun register(route: Router) {
        route("GET", "/app/accounts/v1/sessions") { call ->
            val session = if (call.sessionId != null && call.sessionId in call.shop.sessions) call.session else call.shop.newSession()
            mapOf("bolShoppingSessionId" to session.id, "anonymousWishlistId" to WishLists.lists(call.shop, session).first().id)
        }
        route("POST", "/app/accounts/v2/logout") { call -> call.session.loggedIn = false; call.session.authenticated = false; null }
        route("POST", "/app/accounts/v1/oauth") { call ->
            val token = call.shop.issueToken()
            mapOf("privateToken" to token, "code" to "LOGIN_REQUIRED", "url" to "${call.base}web/login?token=$token")
        }
        route("GET", "/web/login") { call ->
            val page = "<html><body><form method=post action=/web/login><input type=hidden name=token value='${call.query["token"].orEmpty().filter { it.isLetterOrDigit() || it == '-' }}'>" +
                "<input type=password name=password><button>Log in</button></form></body></html>"
            Raw(200, "text/html; charset=utf-8", page.encodeToByteArray())
        }
        route("POST", "/web/login") { call ->
            // Like the shop's login page, it sends the browser back into the app: to the app's
            // oauth_success address once the password confirms the token, else to oauth_error.
            val outcome = try {
                call.shop.confirmToken(call.form["token"].orEmpty(), call.form["password"]); "oauth_success"
            } catch (e: HttpError) {
                "oauth_error"
            }
            val target = call.shop.account.str("appRedirect").orEmpty() + outcome
            Raw(302, "text/html; charset=utf-8", "<html><body><a href='$target'>$outcome</a></body></html>".encodeToByteArray(), target)
        }
        route("POST", "/app/accounts/v1/login") { call ->
            if (!call.shop.tokenConfirmed(call.form["privatetoken"])) throw HttpError(401, "Token not confirmed")
            WishLists.logIn(call.shop, call.session)
            call.session.authenticated = false
            call.shop.loginJson(call.session)
        }
        route("POST", "/app/accounts/v1/loginwithpassword") { call ->
            call.shop.checkPassword(call.form["password"])
            WishLists.logIn(call.shop, call.session)
            call.session.authenticated = true
            call.shop.loginJson(call.session)
        }
        route("PUT", "/app/accounts/v1/loginsecuritylevel/{level}") { call -> call.requireLogin(); call.session.authenticated = call.groups[0] == "AUTHENTICATED"; null }
    }
}

/** Search, suggestions, navigation, product details, specifications, offers, sellers. */
internal object Catalog {
    /** The price range filter's id: the one the app's filter summary takes for price. */
    private const val PRICE_FILTER = "12194"
    private val sorts = listOf("RELEVANCE" to "Relevance", "PRICE_ASC" to "Price low-high", "PRICE_DESC" to "Price high-low", "RATING" to "Rating")

    fun matches(product: Product, query: String?): Boolean {
        val words = query.orEmpty().lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        // A barcode search finds the product by its EAN.
        val ean = product.specifications.firstOrNull { it.str("name") == "EAN" }?.str("value").orEmpty()
        val text = "${product.title} ${product.subtitle} ${product.brand} $ean".lowercase()
        return words.all { it in text }
    }

    /** The products of a search request, filtered and sorted, before paging. */
    fun search(shop: Shop, request: JsonElement?): List<Product> {
        val conditions = request.list("filters") + request.list("restrictions")
        var found = shop.products.values.filter { matches(it, request.str("query")) }
        request.str("partyId")?.let { party -> found = found.filter { it.brand.equals(party, true) } }
        request.str("retailActionId")?.let { id ->
            val promo = shop.promotions.find { it.str("id") == id }
            found = found.filter { p -> promo.list("productIds").any { it.jsonPrimitive.content == p.id } }
        }
        val exclude = request.list("exclude").map { it.jsonPrimitive.content }.toSet()
        found = found.filter { it.id !in exclude }
        // Filter ids are "kind:value" as the filter block gives them; a bare number is a category, but for the price range's.
        fun id(condition: JsonElement) = condition.str("id")!!.let { if (it.all(Char::isDigit) && it != PRICE_FILTER) "category:$it" else it }
        conditions.groupBy { id(it).substringBefore(':') }.forEach { (kind, items) ->
            val values = items.map { id(it).substringAfter(':') }
            found = when (kind) {
                "category" -> found.filter { p -> values.any { p.categoryId in shop.categoryAndBelow(it.toInt()) } }
                "brand" -> found.filter { it.brand in values }
                "seller" -> found.filter { p -> p.offers.any { it.sellerId in values } }
                "rating" -> found.filter { p -> values.any { p.rating >= it.toDouble() } }
                PRICE_FILTER -> items.first().let { f ->
                    found.filter { p -> p.bestOffer.price.toDouble().let { it >= (f.num("from") ?: 0.0) && it <= (f.num("to") ?: Double.MAX_VALUE) } }
                }
                else -> found
            }
        }
        return when (request.str("sort")) {
            "PRICE_ASC" -> found.sortedBy { it.bestOffer.price }
            "PRICE_DESC" -> found.sortedByDescending { it.bestOffer.price }
            "RATING" -> found.sortedByDescending { it.rating }
            else -> found
        }
    }

    /** The block's applied filters, as the applied context lists them: their applied values, a range between its chosen bounds. */
    @Suppress("UNCHECKED_CAST")
    private fun applied(block: Map<String, Any?>) = (block["filters"] as List<Map<String, Any?>>).mapNotNull { f ->
        if (f["type"] == "RANGE") f.takeIf { it["status"] == "APPLIED" }?.plus(mapOf("lowerBound" to f["minValue"], "upperBound" to f["maxValue"]))
        else (f["items"] as List<Map<String, Any?>>).filter { it["status"] == "APPLIED" }.takeIf { it.isNotEmpty() }?.let { f + ("items" to it) }
    }

    private fun filterBlock(shop: Shop, request: JsonElement?, found: List<Product>): Map<String, Any?> {
        val applied = (request.list("filters") + request.list("restrictions")).mapNotNull { it.str("id") }.toSet()
        fun identity(id: String, name: String, values: Map<String, Int>) = mapOf(
            "id" to id, "name" to name, "type" to "IDENTITY", "multiSelect" to true, "searchable" to false,
            "items" to values.map { (value, count) ->
                mapOf("id" to "$id:$value", "name" to value, "productCount" to count, "status" to if ("$id:$value" in applied) "APPLIED" else "AVAILABLE")
            },
            "lowerBound" to 0.0, "upperBound" to 0.0, "minValue" to 0.0, "maxValue" to 0.0,
        )
        val prices = found.map { it.bestOffer.price.toDouble() }
        val range = (request.list("filters") + request.list("restrictions")).find { it.str("id") == PRICE_FILTER }
        return mapOf(
            "filters" to listOf(
                identity("brand", "Brand", found.groupingBy { it.brand }.eachCount()),
                identity("seller", "Seller", emptyMap()).plus("items" to shop.sellers.values.mapNotNull { s ->
                    // seller filter values are seller ids, shown by name
                    val id = "seller:${s.str("id")}"
                    val count = found.count { p -> p.offers.any { it.sellerId == s.str("id") } }
                    if (count == 0) null else mapOf("id" to id, "name" to s.str("name"), "productCount" to count, "status" to if (id in applied) "APPLIED" else "AVAILABLE")
                }),
                mapOf("id" to PRICE_FILTER, "name" to "Price", "type" to "RANGE", "multiSelect" to false, "unit" to shop.currency,
                    "lowerBound" to (prices.minOrNull() ?: 0.0), "upperBound" to (prices.maxOrNull() ?: 0.0),
                    "minValue" to (range.num("from") ?: prices.minOrNull() ?: 0.0), "maxValue" to (range.num("to") ?: prices.maxOrNull() ?: 0.0),
                    "status" to if (range != null) "APPLIED" else "AVAILABLE"),
            ),
            "categories" to mapOf(
                "parents" to emptyList<Any>(),
                "children" to shop.categories.values.filter { it.parent == null }.mapNotNull { c ->
                    val count = found.count { it.categoryId in shop.categoryAndBelow(c.id) }
                    if (count == 0) null else mapOf("id" to "category:${c.id}", "name" to c.title, "productCount" to count)
                },
            ),
            "sorting" to sorts.map { (id, title) -> mapOf("id" to id, "title" to title, "applied" to ((request.str("sort") ?: "RELEVANCE") == id)) },
            // The texts of the sort explainer, under the keys the app reads.
            "sortingInfoText" to mapOf(
                "MainHeader" to "How we sort",
                "RelevancyIntroduction" to "By default products are sorted by relevance.",
                "PopularityIntroduction" to "Popularity follows recent sales and views.",
                "RelevancyHeader" to "Relevance", "RelevancyBody" to "How well a product matches your search and filters.",
                "PopularityHeader" to "Popularity", "PopularityBody" to "How often a product was bought and viewed lately.",
                "PriceHeader" to "Price", "PriceBody" to "The price of the best offer.",
                "NewOnBolHeader" to "New", "NewOnBolBody" to "The date a product first came into the shop.",
                "RatingHeader" to "Rating", "RatingBody" to "The average customer rating.",
                "MostWantedHeader" to "Most wanted", "MostWantedBody" to "How often a product was put on wish lists.",
                "SponsoredProductHeader" to "Sponsored", "SponsoredProductBody" to "Sellers pay to show these products.",
            ).mapKeys { "SHOP.List.SortingExplainer.${it.key}" },
        )
    }

    /** A page view's payload: its name (state) and context data. */
    fun tracking(state: String, vararg data: Pair<String, String?>) =
        mapOf("state" to state, "contextData" to data.map { (key, value) -> mapOf("key" to key, "value" to value) })

    fun sellerInfo(seller: JsonObject) = mapOf(
        "id" to seller.str("id"), "displayName" to seller.str("name"), "type" to seller.str("type"), "rating" to (seller.num("rating") ?: 0.0),
        "ratingText" to "%.1f".format(seller.num("rating") ?: 0.0), "ratingTitle" to "Seller rating", "topSeller" to ((seller.num("rating") ?: 0.0) >= 9),
    )

    fun productDetails(call: Call, product: Product): Map<String, Any?> {
        val shop = call.shop
        val offer = product.bestOffer
        val seller = shop.sellers[offer.sellerId]
        call.session.viewed.remove(product.id)
        call.session.viewed.addFirst(product.id)
        return mapOf(
            "explicitContent" to shop.explicit(product),
            "actionBar" to mapOf("socialUrl" to "${call.base}p/${product.id}", "socialShareText" to product.title),
            "titleBlock" to mapOf(
                "id" to product.id, "title" to product.title,
                "averageRating" to mapOf("count" to product.reviews.size, "rating" to product.rating, "label" to "%.1f".format(product.rating)),
                "brand" to mapOf("id" to product.brand, "label" to product.brand),
                "condition" to mapOf("title" to offer.condition),
                "pricing" to shop.pricing(offer),
                "promotion" to shop.promotionOf(product)?.let { mapOf("regular" to mapOf("title" to it.str("discount"), "type" to "DISCOUNT", "text" to it.str("title"))) },
            ),
            "media" to mapOf("previews" to (1..product.images).map { mapOf("imageUrl" to shop.image(call.base, product, it), "type" to "IMAGE") }),
            "melbeRa" to if (offer.stock == 0) null else mapOf(
                "regular" to mapOf(
                    "price" to money(offer.price), "subtitle" to offer.delivery,
                    "basketButton" to mapOf("label" to "Add to basket", "productId" to product.id, "offerId" to offer.id, "type" to "ADD_TO_BASKET"),
                ),
            ),
            "outOfStock" to if (offer.stock == 0) mapOf("label" to "Out of stock", "description" to "This product is not available at the moment.") else null,
            "inStockAlert" to if (offer.stock == 0) mapOf(
                "hasProductAlert" to (product.id in call.session.alerts),
                "toggleOff" to mapOf("buttonText" to "Tell me when it is back", "description" to "We send you a message when it is in stock again.", "disclaimer" to "You need to be logged in."),
                "toggleOn" to mapOf("buttonText" to "Stop the alert", "description" to "You will hear from us when it is back.", "disclaimer" to "You can stop the alert at any time."),
            ) else null,
            "description" to mapOf("title" to "Description", "description" to product.description),
            "delivery" to mapOf(
                "delivery" to mapOf("description" to offer.delivery, "info" to mapOf("title" to "Delivery", "htmlText" to offer.delivery)),
                "instock" to mapOf("label" to if (offer.stock > 0) "In stock" else "Out of stock", "scarcityLevel" to shop.delivery(offer)["scarcityLevel"]),
            ),
            "categories" to mapOf("title" to "Categories", "tags" to generateSequence(shop.categories[product.categoryId]) { it.parent }
                .toList().reversed().map { mapOf("id" to "${it.id}", "label" to it.title) }),
            "specification" to mapOf("title" to "Specifications", "summary" to product.specifications.joinToString(", ") { "${it.str("name")}: ${it.str("value")}" }),
            "reviews" to Reviews.section(product),
            "seller" to mapOf("title" to "Sold by", "seller" to sellerInfo(seller!!)),
            "alternativeOffers" to if (product.offers.size > 1) mapOf(
                "title" to "${product.offers.size} offers", "omnitureTracking" to tracking("pdp"),
            ) else null,
            "addOnRecommendationsResponse" to addOnPage(call, product),
            // The page view's name and the keys the app reads from it (page names, the seller's for the basket's tags).
            "omnitureTracking" to tracking("product page", "pageName" to "product page:${product.id}", "friendlyPageName" to product.title,
                "sellerRate" to "%.1f".format(seller.num("rating") ?: 0.0), "sellerStatus" to seller.str("type")),
        ).let { page -> page + ProductSections.of(call, product, page) } + Ads.productPage(shop)
    }

    /** The add-on page shown once the product is in the basket: the other products of its category in stock. */
    private fun addOnPage(call: Call, product: Product): Map<String, Any?> {
        val shop = call.shop
        val others = shop.products.values.filter { it.id != product.id && it.categoryId == product.categoryId && it.bestOffer.stock > 0 }
        return mapOf(
            "title" to "Added to your basket",
            "recommendations" to mapOf(
                "title" to "Often bought together",
                "measurements" to mapOf("onView" to tracking("add-on"), "onNavigation" to tracking("add-on back")),
                "products" to others.take(3).map { p ->
                    mapOf(
                        "productId" to p.id, "offerId" to p.bestOffer.id, "title" to p.title, "imageUrl" to shop.image(call.base, p),
                        "pricing" to shop.pricing(p.bestOffer), "promotionLabels" to shop.promotionLabels(p),
                        "sellerLabel" to "Sold by ${shop.sellers[p.bestOffer.sellerId].str("name")}",
                        "measurements" to mapOf("onClick" to tracking("add-on add"), "onNavigation" to tracking("add-on product")),
                    )
                },
            ),
            "continueShoppingButton" to mapOf("title" to "Continue shopping", "onClickMeasurement" to tracking("add-on continue")),
            "toShoppingCartButton" to mapOf("title" to "Continue to basket", "onClickMeasurement" to tracking("add-on basket")),
        )
    }

    fun register(route: Router) {
        route("POST", "/app/v3/search") { call ->
            val request = call.body
            val found = search(call.shop, request)
            val limit = (request.int("limit") ?: 24).coerceAtLeast(1)
            val page = (request.int("page") ?: 1).coerceAtLeast(1)
            val items = found.drop((page - 1) * limit).take(limit)
            val block = filterBlock(call.shop, request, found)
            mapOf(
                "appliedContext" to mapOf("query" to request.str("query"), "filters" to applied(block), "restrictions" to emptyList<Any>(),
                    // A brand's list (partyId) is narrowed to that brand: its name titles the list.
                    "brand" to request.str("partyId")?.let { party -> call.shop.products.values.find { it.brand.equals(party, true) }?.brand }
                        ?.let { mapOf("name" to it, "filterValueId" to "brand:$it") },
                    "sorting" to (block["sorting"] as List<*>).find { (it as Map<*, *>)["applied"] == true },
                    "category" to (request.list("filters") + request.list("restrictions")).mapNotNull { it.str("id") }
                        .firstOrNull { it.all(Char::isDigit) && it != PRICE_FILTER }?.let { id -> call.shop.categories[id.toInt()]?.let { mapOf("id" to id, "name" to it.title) } }),
                "filterBlock" to block,
                "items" to Ads.listItems(call.shop, page, items.mapIndexed { i, p -> mapOf("type" to "PRODUCT", "data" to call.shop.tile(call.base, p, (page - 1) * limit + i + 1) + Ads.sponsored(call, p)) }),
                "containsExplicitContent" to items.any { call.shop.explicit(it) },
                "pageMetadata" to mapOf("page" to page, "limit" to limit, "totalElements" to found.size, "productCountDescription" to "${found.size} results"),
                // A text search's results, or a list without text (a category's, a brand's, a promotion's).
                "adobeTracking" to if (request.str("query").isNullOrBlank()) tracking("product list") else tracking("search results", "pageName" to "search results:${request.str("query")}"),
            )
        }
        route("GET", "/app/v3/catalog/search-suggestions") { call ->
            val q = call.query["query"].orEmpty().trim().lowercase()
            val products = if (q.isEmpty()) emptyList() else call.shop.products.values.filter { matches(it, q) }
            // A category suggestion is the typed query inside a category where it finds products.
            val categories = products.mapNotNull { call.shop.categories[it.categoryId] }.distinct()
            mapOf("suggestions" to
                products.flatMap { p -> p.title.lowercase().split(' ').filter { it.startsWith(q.split(' ').last()) } }.distinct().take(4)
                    .map { mapOf("label" to it, "type" to "QUERY") } +
                categories.map { mapOf("id" to "${it.id}", "label" to call.query["query"].orEmpty().trim(), "type" to "CATEGORY") } +
                products.take(4).map { mapOf("id" to it.id, "label" to it.title, "type" to "PRODUCT", "imageUrl" to call.shop.image(call.base, it), "explicitContent" to call.shop.explicit(it)) })
        }
        route("GET", "/app/v1/navigation") { call ->
            val levels = call.query["levels"]?.toIntOrNull() ?: 2
            val id = call.query["id"]?.toIntOrNull() ?: 0
            fun item(c: Category, depth: Int, type: String? = null): Map<String, Any?> = mapOf(
                "id" to c.id, "title" to c.title, "imageUrl" to "${call.base}images/category-${c.id}/1.png",
                "imageHeaderUrl" to "${call.base}images/category-${c.id}/1.png",
                "level" to generateSequence(c.parent) { it.parent }.count(),
                "action" to when {
                    type != null -> mapOf("type" to type, "url" to "${call.base}l/${c.id}")
                    c.children.isEmpty() -> mapOf("type" to "LIST", "url" to "${call.base}l/${c.id}")
                    else -> mapOf("type" to "NAVIGATION")
                },
                // A CHILD without subcategories lists itself, so that its section has its list to tap.
                "children" to if (depth < levels && type != "PARENT") c.children.map { item(it, depth + 1) }
                    .ifEmpty { if (type == "CHILD") listOf(item(c, depth + 1) + ("title" to "All ${c.title.lowercase()}")) else emptyList() } else emptyList(),
                "measurement" to mapOf("clickedMenuItem" to c.title),
            )
            // A category's page: the category itself as PARENT (title and header), then each child as
            // a CHILD section with its own children; without an id, the root categories.
            val category = call.shop.categories[id]
            mapOf("menuItems" to if (category == null) call.shop.categories.values.filter { it.parent == null }.map { item(it, 1) }
                else listOf(item(category, 1, "PARENT")) + category.children.map { item(it, 1, "CHILD") })
        }
        route("GET", "/app/v3/product-details-page/{id}") { call -> productDetails(call, call.shop.product(call.groups[0])) }
        route("GET", "/app/v3/product-details-page") { call -> productDetails(call, call.shop.product(call.query["family-id"].orEmpty())) }
        route("GET", "/app/v3/specifications/{id}") { call ->
            val product = call.shop.product(call.groups[0])
            mapOf(
                "title" to "Specifications", "viewMeasurement" to tracking("specifications"),
                "sections" to product.specifications.groupBy { it.str("group") ?: "" }.map { (group, specs) ->
                    mapOf("title" to group, "specifications" to specs.map { mapOf("name" to it.str("name"), "value" to it.str("value")) })
                },
            )
        }
        route("GET", "/app/catalog/v1/offers/{id}") { call ->
            val product = call.shop.product(call.groups[0])
            val sort = call.query["sort"] ?: "PRICE_ASC"
            fun offer(o: Offer) = mapOf(
                "id" to o.id, "condition" to o.condition, "price" to money(o.price), "listPrice" to o.listPrice?.let(::money),
                "availabilityDescription" to o.delivery, "sellingOfferId" to o.id,
                // The shop's own offers are the shop's (bolcom); a partner's offer opens its seller.
                "bolcom" to (call.shop.sellers[o.sellerId].str("type") == "SHOP"),
                "seller" to call.shop.sellers[o.sellerId]!!.let { s -> mapOf("id" to o.sellerId, "displayName" to s.str("name"), "sellerType" to s.str("type"),
                    "topSeller" to ((s.num("rating") ?: 0.0) >= 9), "sellerRating" to mapOf("sellerRating" to "%.1f".format(s.num("rating") ?: 0.0)),
                    "url" to "${call.base}seller/${o.sellerId}") },
            )
            val offers = product.offers.filter { if (call.query["offers"] == "secondhand") it.condition == "SECOND_HAND" else it.condition != "SECOND_HAND" }
                .let { if (sort == "PRICE_DESC") it.sortedByDescending(Offer::price) else it.sortedBy(Offer::price) }
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            mapOf("offerData" to mapOf(
                "professionalSellers" to product.offers.count { it.condition != "SECOND_HAND" },
                "nonProfessionalSellers" to product.offers.count { it.condition == "SECOND_HAND" },
                "bestOffer" to offer(product.bestOffer),
                "secondhandOffer" to product.offers.filter { it.condition == "SECOND_HAND" }.minByOrNull { it.price }?.let(::offer),
                "sortOptions" to listOf("PRICE_ASC" to "Price low-high", "PRICE_DESC" to "Price high-low")
                    .map { (id, title) -> mapOf("label" to title, "value" to id, "selected" to (id == sort)) },
                "offers" to offers.drop(offset).take(call.query["limit"]?.toIntOrNull() ?: 10).map(::offer),
            ))
        }
        route("GET", "/app/v2/sellers/{id}") { call ->
            val seller = call.shop.sellers[call.groups[0]] ?: throw HttpError(404, "No seller")
            val name = seller.str("name")!!
            val rating = seller.num("rating") ?: 0.0
            mapOf(
                "displayName" to name, "description" to mapOf("label" to "About $name", "value" to seller.str("description")),
                "ratingInfoResponse" to mapOf("title" to "Seller rating", "rating" to "%.1f".format(rating), "type" to if (rating >= 9) "TOP_SELLER" else "REGULAR",
                    "description" to "Based on customer reviews", "ratingSummary" to emptyList<Any>()),
                "sellerReviewsInfo" to mapOf("label" to "Reviews", "value" to "%.1f".format(rating)),
                "companyInfoResponse" to mapOf("title" to "Company details", "details" to listOf(mapOf("label" to "Name", "value" to name))),
                "activeSinceLabel" to "Seller since 2015",
                "partnerDisclaimer" to if (seller.str("type") == "PARTNER") "$name is a partner of the shop" else null,
                "usps" to mapOf("propositions" to listOf(mapOf("label" to "Ships within 2 days"), mapOf("label" to "30 days to return"))),
                "links" to listOf(mapOf("type" to "TEXT", "label" to "Returns", "value" to "Return within 30 days."),
                    mapOf("type" to "URL", "label" to "Terms of the seller", "value" to "${call.base}seller/${call.groups[0]}/terms")),
            )
        }
    }
}

/** The basket per session, with totals computed from the offers' prices. */
internal object Basket {
    fun answer(call: Call): Map<String, Any?> {
        val shop = call.shop
        val items = call.session.basket
        val subtotal = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.offer.price * item.quantity.toBigDecimal() }
        val membership = BigDecimal(shop.settings.str("membershipPrice"))
        val select = call.session.membershipInBasket
        val shipping = if (items.isEmpty() || select || subtotal >= BigDecimal(shop.settings.str("freeShippingFrom"))) BigDecimal.ZERO else BigDecimal(shop.settings.str("shippingCost"))
        val total = subtotal + shipping + if (select) membership else BigDecimal.ZERO
        val count = items.sumOf { it.quantity }
        fun line(label: String, value: BigDecimal) = mapOf("label" to label, "value" to "€ ${money(value)}")
        return mapOf("basket" to mapOf(
            "shopContext" to call.session.country, "isEmpty" to items.isEmpty(), "selectInBasket" to select, "selectSheet" to Select.sheet(call),
            "largeButton" to mapOf("label" to "Continue to checkout", "isEnabled" to items.isNotEmpty()),
            "summary" to mapOf(
                "totalQuantity" to count, "isCheckoutDisabled" to items.isEmpty(),
                "purchaseValue" to mapOf("value" to total, "currency" to shop.currency),
                "subtotal" to line("Products ($count)", subtotal), "shippingCosts" to line("Shipping", shipping),
                "total" to line("Total", total), "totalArticles" to line("Items", count.toBigDecimal()).plus("value" to "$count"),
                "subscriptionCosts" to if (select) listOf(line("Membership (1 year)", membership)) else null,
            ),
            "subscriptions" to listOf(mapOf(
                "addedToBasket" to select, "callToActionLabel" to if (select) "Remove" else "Add", "countryCode" to call.session.country,
                "infoLabel" to "Free shipping on every order", "price" to money(membership), "subtitle" to "1 year", "title" to "Membership", "type" to "SELECT",
                "moreInfo" to mapOf("title" to "Membership", "subscriptionUsps" to listOf(mapOf("usp" to "Free shipping"), mapOf("usp" to "Member deals"))),
            )),
            "topSummary" to mapOf("title" to "Basket", "subtitle" to "$count items", "total" to "€ ${money(total)}"),
            "items" to items.map { item ->
                val product = shop.product(item.offer.productId)
                mapOf(
                    "basketItemId" to item.id, "globalId" to product.id, "image" to shop.image(call.base, product), "offerId" to item.offer.id,
                    "sellerId" to item.offer.sellerId, "sellerText" to "Sold by ${shop.sellers[item.offer.sellerId].str("name")}",
                    "title" to product.title, "totalPrice" to money(item.offer.price * item.quantity.toBigDecimal()),
                    "availability" to item.offer.delivery, "ebook" to false, "secondHand" to (item.offer.condition == "SECOND_HAND"), "select" to false,
                    "maximumQuantity" to minOf(item.offer.stock, shop.settings.int("maxQuantity") ?: 25), "quantity" to item.quantity,
                    "averageRating" to if (product.reviews.isEmpty()) null else mapOf("count" to product.reviews.size, "rating" to product.rating),
                )
            },
        ))
    }

    private fun add(call: Call, request: JsonElement) {
        val offer = call.shop.offer(request.str("offerId") ?: "") ?: call.shop.product(request.str("productId") ?: "").bestOffer
        val quantity = request.int("quantity") ?: 1
        if (quantity < 1) throw HttpError(400, "Quantity must be at least 1")
        if (offer.stock == 0) throw HttpError(409, "Out of stock")
        val basket = call.session.basket
        val item = basket.find { it.offer == offer } ?: BasketItem(call.shop.nextId("b"), offer, 0).also { basket += it }
        item.quantity = minOf(item.quantity + quantity, offer.stock)
    }

    fun register(route: Router) {
        route("GET", "/app/v2/basket") { answer(it) }
        route("POST", "/app/v2/basket/items") { call -> add(call, call.body!!); answer(call) }
        route("POST", "/app/v2/basket/item-batches") { call -> call.body.list("items").forEach { add(call, it) }; answer(call) }
        route("PUT", "/app/v2/basket/items/{id}/quantity") { call ->
            val item = call.session.basket.find { it.id == call.groups[0] } ?: throw HttpError(404, "No basket item")
            val quantity = call.body.int("quantity") ?: throw HttpError(400, "No quantity")
            if (quantity <= 0) call.session.basket.remove(item) else item.quantity = minOf(quantity, item.offer.stock)
            answer(call)
        }
        route("DELETE", "/app/v2/basket/items/{id}") { call ->
            if (!call.session.basket.removeIf { it.id == call.groups[0] }) throw HttpError(404, "No basket item")
            answer(call)
        }
        route("POST", "/app/v2/basket/subscriptions") { call -> call.session.membershipInBasket = true; answer(call) }
        route("DELETE", "/app/v2/basket/subscriptions") { call -> call.session.membershipInBasket = false; answer(call) }
        route("PUT", "/app/v2/basket/shop-context") { call -> call.session.country = call.body.str("shopContext") ?: "NL"; answer(call) }
        // The checkout web page: like the shop's, it sends a visitor who is not logged in to the login page, which leads back here;
        // so it does a login only recognised by its token (the app's start), until a password or the raised security level confirms it.
        route("GET", "/nl/rnwy/checkout") { call ->
            if (!call.session.authenticated) {
                Raw(302, "text/html; charset=utf-8", ByteArray(0), "${call.base}nl/nl/account/login.html?redirectUrl=/nl/rnwy/checkout")
            } else {
                val lines = call.session.basket.joinToString("") { "<li>${it.quantity} x ${call.shop.product(it.offer.productId).title}</li>" }
                val total = answer(call).let { ((it["basket"] as Map<*, *>)["topSummary"] as Map<*, *>)["total"] }
                // Two ways to finish: the order placed at once (its page is the url rules' checkout of subtype paid), or paid in
                // the bank's app, which the page opens by an intent link (the app leaves the checkout with the payment under way).
                val pay = "<a href='${call.base}nl/rnwy/checkout/paid?session=${call.session.id}'>Place order</a> <a href='intent://pay.bank.example/ideal?amount=" +
                    java.net.URLEncoder.encode("$total", "UTF-8") + "#Intent;scheme=https;end'>Pay in your bank app</a>"
                Raw(200, "text/html; charset=utf-8", "<html><head><title>Checkout</title></head><body><ul>$lines</ul><p>Total $total</p>$pay</body></html>".encodeToByteArray())
            }
        }
        // Placing the order: the basket becomes the order and empties. The browser loads this page itself, without the app's
        // session header, so the link names the session (as the shop's cookie would).
        route("GET", "/nl/rnwy/checkout/paid") { call ->
            val session = synchronized(call.shop.sessions) { call.shop.sessions[call.query["session"]] } ?: call.session
            if (!session.authenticated) throw HttpError(401, "Not logged in")
            val count = session.basket.sumOf { it.quantity }
            session.basket.clear()
            Raw(200, "text/html; charset=utf-8", "<html><head><title>Order placed</title></head><body><p>Thank you for your order of $count items.</p></body></html>".encodeToByteArray())
        }
        // Products the catalog lists under settings.returnPolicyProducts ask for the consent until it is given for their basket item.
        route("POST", "/app/v2/basket/return-policy/consent") { call ->
            val asking = call.shop.settings.list("returnPolicyProducts").map { it.jsonPrimitive.content }
            val accepted = call.session.basket.filter { call.session.consent["returnPolicy.${it.id}"] == true }.map { it.offer.productId }
            val ids = call.body.list("globalIds").map { it.jsonPrimitive.content }.filter { it in asking && it !in accepted }
            mapOf("title" to "Return policy", "description" to "These products cannot be returned once opened: " +
                ids.mapNotNull { call.shop.products[it]?.title }.joinToString(", "), "acceptButton" to "Accept", "denyButton" to "Decline", "globalIds" to ids)
        }
        route("PUT", "/app/v2/basket/return-policy/consent") { call ->
            call.body.list("orderItemIds").forEach { call.session.consent["returnPolicy.${it.jsonPrimitive.content}"] = true }
            null
        }
        route("POST", "/app/v2/analytics/add-to-basket") { Catalog.tracking("add-to-basket") }
    }
}

/** Wish lists per owner (the session, or the account once logged in). */
internal object WishLists {
    fun lists(shop: Shop, session: Session): MutableList<WishList> = synchronized(shop.wishLists) {
        shop.wishLists.getOrPut(shop.owner(session)) { mutableListOf(WishList(shop.nextId("w"), "My wish list", false, true)) }
    }

    /** Logs [session] in; like the shop, it moves what the visitor saved while anonymous into the account's default list. */
    fun logIn(shop: Shop, session: Session) {
        val saved = lists(shop, session).first { it.defaultList }.items.let { items -> items.toList().also { items.clear() } }
        session.loggedIn = true
        val target = lists(shop, session).first { it.defaultList }
        target.items.addAll(saved.filterNot { it in target.items })
    }

    private fun find(call: Call, id: String) = lists(call.shop, call.session).find { it.id == id }
        ?: call.shop.wishLists.values.flatten().find { it.id == id && it.publicList && call.query["shared"] == "true" }
        ?: throw HttpError(404, "No wish list $id")

    private fun sortOptions(applied: String?) = listOf("DATE_ADDED" to "Recently added", "PRICE_ASC" to "Price low-high", "PRICE_DESC" to "Price high-low")
        .map { (id, title) -> mapOf("id" to id, "title" to title, "applied" to ((applied ?: "DATE_ADDED") == id)) }

    private fun summary(call: Call, list: WishList, items: List<Product>, offset: Int = 0, limit: Int = Int.MAX_VALUE) = mapOf(
        "id" to list.id, "name" to list.name, "thumbnail" to items.firstOrNull()?.let { call.shop.image(call.base, it) },
        "publicList" to list.publicList, "defaultList" to list.defaultList, "shareableUrl" to "${call.base}wishlist/${list.id}",
        "creationTime" to list.created, "mutationTime" to list.changed, "totalNumberOfItems" to list.items.size,
        "openedFromShare" to (call.query["shared"] == "true"), "sortOptions" to sortOptions(call.query["sort"]),
        "wishlistItems" to items.drop(offset).take(limit).map { call.shop.tile(call.base, it) },
    )

    /** Product ids of a request's items (or another list key), sent as plain ids or as objects with an id. */
    private fun itemIds(body: JsonElement?, key: String = "items") = body.list(key).map { (it as? JsonObject)?.str("id") ?: it.jsonPrimitive.content }

    fun register(route: Router) {
        route("GET", "/app/v2/accounts/wishlists-with-product-ids") { call ->
            mapOf("wishlists" to lists(call.shop, call.session).map {
                mapOf("id" to it.id, "name" to it.name, "isPublic" to it.publicList, "totalNumberOfItems" to it.items.size, "productIds" to it.items)
            })
        }
        route("GET", "/app/v2/accounts/wishlists") { call ->
            val lists = lists(call.shop, call.session)
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: 10
            mapOf("totalNumberOfWishlists" to lists.size, "wishlists" to lists.drop(offset).take(limit).map {
                summary(call, it, it.items.map(call.shop::product), limit = 10)
            })
        }
        route("POST", "/app/v2/accounts/wishlists") { call ->
            val name = call.body.str("name")?.trim().orEmpty()
            if (name.isEmpty()) throw HttpError(400, "Name invalid")
            val lists = lists(call.shop, call.session)
            if (lists.size >= (call.shop.settings.int("maxWishLists") ?: 10)) throw HttpError(422, "You can have at most ${lists.size} wish lists")
            val ids = itemIds(call.body, "wishlistItems").onEach { call.shop.product(it) }
            val list = WishList(call.shop.nextId("w"), name, call.body.bool("publicList") ?: false, false, ids.distinct().toMutableList())
            lists += list
            mapOf("id" to list.id)
        }
        route("GET", "/app/v2/accounts/wishlists/{id}") { call ->
            val list = find(call, call.groups[0])
            val products = list.items.map(call.shop::product).let { items ->
                when (call.query["sort"]) {
                    "PRICE_ASC" -> items.sortedBy { it.bestOffer.price }
                    "PRICE_DESC" -> items.sortedByDescending { it.bestOffer.price }
                    else -> items.reversed()
                }
            }
            summary(call, list, products, call.query["offset"]?.toIntOrNull() ?: 0, call.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE)
        }
        route("PUT", "/app/v2/accounts/wishlists/{id}") { call ->
            val list = find(call, call.groups[0])
            val name = call.body.str("name")?.trim().orEmpty()
            if (name.isEmpty()) throw HttpError(400, "Name invalid")
            list.name = name
            list.publicList = call.body.bool("publicList") ?: list.publicList
            list.changed = LocalDate.now().toString()
            null
        }
        route("DELETE", "/app/v2/accounts/wishlists/{id}") { call ->
            val list = find(call, call.groups[0])
            if (list.defaultList) throw HttpError(400, "The default wish list cannot be deleted")
            lists(call.shop, call.session).remove(list); null
        }
        route("POST", "/app/v2/accounts/wishlists/{id}/items") { call ->
            val list = find(call, call.groups[0])
            val ids = itemIds(call.body).onEach { call.shop.product(it) }
            ids.filter { it !in list.items }.forEach { list.items += it }
            mapOf("status" to "success", "message" to "Added to ${list.name}", "undoMessage" to "Undo")
        }
        // The device's list of a logged-out user, pushed onto the session's list when the session changes.
        route("PUT", "/app/v2/accounts/wishlists/{id}/items") { call ->
            val list = find(call, call.groups[0])
            itemIds(call.body).onEach { call.shop.product(it) }.filter { it !in list.items }.forEach { list.items += it }
            null
        }
        route("PUT", "/app/v2/accounts/wishlists/{id}/items/{item}") { call ->
            val list = find(call, call.groups[0])
            call.shop.product(call.groups[1])
            if (call.groups[1] !in list.items) list.items += call.groups[1]
            null
        }
        route("DELETE", "/app/v2/accounts/wishlists/{id}/items/{item}") { call ->
            if (!find(call, call.groups[0]).items.remove(call.groups[1])) throw HttpError(404, "Not on the wish list"); null
        }
        route("DELETE", "/app/v2/accounts/wishlists/{id}/items") { call ->
            val list = find(call, call.groups[0])
            val ids = itemIds(call.body)
            list.items.removeAll(ids.toSet())
            mapOf("status" to "success", "message" to "${ids.size} removed from ${list.name}", "items" to ids)
        }
        route("PATCH", "/app/v2/accounts/wishlists/{id}/items/move-to-existing") { call ->
            val from = find(call, call.groups[0])
            val to = find(call, call.body.str("destinationWishlistId") ?: "")
            val ids = call.body.list("items").map { it.jsonPrimitive.content }.filter { it in from.items }
            from.items.removeAll(ids.toSet())
            ids.filter { it !in to.items }.forEach { to.items += it }
            mapOf("status" to "success", "message" to "Moved to ${to.name}", "items" to ids, "undoMessage" to "Undo")
        }
        route("POST", "/app/v2/accounts/wishlists/{id}/items/{item}/move-to-new") { call ->
            val from = find(call, call.groups[0])
            val name = call.body.str("title")?.trim().orEmpty()
            if (name.isEmpty()) throw HttpError(400, "Name invalid")
            if (!from.items.remove(call.groups[1])) throw HttpError(404, "Not on the wish list")
            val list = WishList(call.shop.nextId("w"), name, false, false, mutableListOf(call.groups[1]))
            lists(call.shop, call.session) += list
            mapOf("id" to list.id)
        }
    }
}

/** Reviews: pages, helpfulness feedback, the write-a-review steps and submission with validation. */
internal object Reviews {
    private val nicknameRule = "^[\\p{L}0-9 ._-]{2,30}$"

    fun summary(product: Product) = mapOf(
        "oneStarRating" to product.reviews.count { it.rating == 1 }, "twoStarRating" to product.reviews.count { it.rating == 2 },
        "threeStarRating" to product.reviews.count { it.rating == 3 }, "fourStarRating" to product.reviews.count { it.rating == 4 },
        "fiveStarRating" to product.reviews.count { it.rating == 5 }, "averageOverallRating" to product.rating,
        "averageRatingLabel" to "%.1f".format(product.rating),
    )

    fun review(r: Review) = mapOf(
        "id" to r.id, "nickname" to r.nickname, "rating" to r.rating, "title" to r.title, "text" to r.text, "submissionDate" to r.date,
        "positiveFeedbackCount" to r.positive, "negativeFeedbackCount" to r.negative, "pros" to r.pros, "cons" to r.cons,
    )

    fun section(product: Product) = if (product.reviews.isEmpty()) {
        mapOf("nodata" to mapOf("title" to "No reviews yet", "writeReviewLink" to mapOf("label" to "Write a review")))
    } else {
        mapOf("data" to mapOf(
            "title" to "Reviews", "showMoreReviewsLabel" to "All ${product.reviews.size} reviews",
            "averageRating" to mapOf("count" to product.reviews.size, "rating" to product.rating),
            "reviews" to product.reviews.take(3).map { r ->
                mapOf("id" to r.id, "date" to r.date, "description" to r.text, "nickname" to r.nickname, "rating" to r.rating, "title" to r.title)
            },
            "summary" to summary(product) - "averageRatingLabel" + ("explainer" to mapOf("header" to "About reviews",
                "description" to "Reviews come from customers and are checked before they appear.", "url" to "review-rules", "urlLabel" to "More")),
            "writeReviewLink" to mapOf("label" to "Write a review"),
        ))
    }

    private fun steps(call: Call, product: Product): List<Map<String, Any?>> {
        val author = call.shop.account.str("profileId")
        val validations = listOf(mapOf("regex" to "^.{2,}$", "errorMessage" to "Write at least 2 characters"))
        return listOf(
            mapOf("type" to "START", "title" to "Review ${product.title}", "description" to "Tell others what you think.", "startButtonLabel" to "Start",
                "tipsButtonLabel" to "Tips", "tips" to mapOf("title" to "Tips", "text" to "Be honest and specific.")),
            mapOf("type" to "REVIEW_STARS", "title" to "Your rating", "subtitle" to "How many stars?", "nextButtonLabel" to "Next"),
            mapOf("type" to "RECOMMEND_PRODUCT", "title" to "Would you recommend it?", "subtitle" to "", "nextButtonLabel" to "Next", "yesButton" to "Yes", "noButton" to "No"),
            mapOf("type" to "REVIEW_TITLE", "title" to "Title", "subtitle" to "Sum it up", "inputHelper" to "At most 60 characters", "inputHint" to "Title",
                "nextButtonLabel" to "Next", "validations" to validations, "maxCharacterCount" to 60),
            mapOf("type" to "REVIEW_DESCRIPTION", "title" to "Your review", "subtitle" to "What did you like?", "inputHelper" to "At most 2000 characters",
                "inputHint" to "Review", "nextButtonLabel" to "Next", "validations" to validations, "maxCharacterCount" to 2000,
                "tipsButtonLabel" to "Tips", "tips" to mapOf("title" to "Tips", "text" to "Say how you use it and what stood out.")),
            mapOf("type" to "PERSONAL_DETAILS", "title" to "About you", "subtitle" to "", "authorId" to author, "nextButtonLabel" to "Next",
                // The app closes the requirement's bracket after it; an empty nickname is the reviewer's to fill in.
                "mandatoryLabel" to " (required", "optionalLabel" to " (optional",
                "nickname" to mapOf("inputLabel" to "Nickname", "inputHelper" to "Shown with your review", "mandatory" to true, "value" to "",
                    "validations" to listOf(mapOf("regex" to nicknameRule, "errorMessage" to "2 to 30 letters or digits")), "maxCharacterCount" to 30),
                "age" to mapOf("inputLabel" to "Age", "hint" to "Age group", "mandatory" to false, "groups" to listOf("18-24", "25-34", "35-54", "55+"), "emptyAgeError" to "Choose an age group"),
                "city" to mapOf("inputLabel" to "City", "hint" to "City", "mandatory" to false, "validations" to emptyList<Any>(), "maxCharacterCount" to 40)),
            mapOf("type" to "REVIEW_OVERVIEW", "title" to "Check your review", "subtitle" to "", "authorId" to author, "submitButtonLabel" to "Submit",
                "termsAndConditionsButtonLabel" to "Conditions", "termsAndConditions" to mapOf("title" to "Conditions", "text" to "Reviews are checked before they appear."),
                "verifiedBuyLabel" to "Verified purchase"),
            mapOf("type" to "THANK_YOU_PAGE", "title" to "Thank you", "subtitle" to "Your review is on its way.", "actionButtonLabel" to "Close"),
        )
    }

    fun register(route: Router) {
        route("GET", "/app/catalog/v1/reviews/{id}") { call ->
            val product = call.shop.product(call.groups[0])
            val sort = call.query["sort"] ?: "MOST_RECENT"
            val sorted = when (sort) {
                "HIGHEST_RATING" -> product.reviews.sortedByDescending { it.rating }
                "LOWEST_RATING" -> product.reviews.sortedBy { it.rating }
                "MOST_HELPFUL" -> product.reviews.sortedByDescending { it.positive - it.negative }
                else -> product.reviews.sortedByDescending { it.date }
            }
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            mapOf(
                "totalResults" to product.reviews.size, "summary" to summary(product),
                "reviews" to sorted.drop(offset).take(call.query["limit"]?.toIntOrNull() ?: 10).map(::review),
                "sortOptions" to listOf("MOST_RECENT" to "Most recent", "MOST_HELPFUL" to "Most helpful", "HIGHEST_RATING" to "Highest rating", "LOWEST_RATING" to "Lowest rating")
                    .map { (value, label) -> mapOf("label" to label, "value" to value, "selected" to (value == sort)) },
                "writeReviewLink" to mapOf("url" to "review/${product.id}"),
            )
        }
        route("POST", "/app/catalog/v1/reviews/{id}/feedback") { call ->
            call.requireLogin()
            val review = call.shop.products.values.flatMap { it.reviews }.find { it.id == call.groups[0] } ?: throw HttpError(404, "No review")
            when (call.body.str("feedback")) {
                "POSITIVE" -> review.positive++
                "NEGATIVE" -> review.negative++
                "INAPPROPRIATE" -> Unit
                else -> throw HttpError(400, "Unknown feedback")
            }
            null
        }
        route("GET", "/app/catalog/v1/reviews/{id}/steps") { call ->
            call.requireLogin()
            mapOf("steps" to steps(call, call.shop.product(call.groups[0])).mapIndexed { i, step -> mapOf("order" to i + 1, "content" to step) })
        }
        route("POST", "/app/catalog/v1/reviews/validate-nickname") { call ->
            val nickname = call.body.str("nickname").orEmpty()
            val taken = call.shop.products.values.flatMap { it.reviews }.any { it.nickname.equals(nickname, true) } && nickname != call.shop.account.str("name")
            when {
                // The reason is the message the app shows under the field.
                !Regex(nicknameRule).matches(nickname) -> mapOf("isAvailable" to false, "reason" to "Use 2 to 30 letters or digits")
                taken -> mapOf("isAvailable" to false, "reason" to "This nickname is already taken")
                else -> mapOf("isAvailable" to true)
            }
        }
        route("POST", "/app/catalog/v1/reviews") { call ->
            call.requireLogin()
            val body = call.body
            val product = call.shop.product(body.str("productId").orEmpty())
            val rating = body.num("rating") ?: 0.0
            val author = body?.jsonObject?.get("submittingAuthor")
            val errors = listOfNotNull(
                if (rating < 1 || rating > 5) "RATING" to "Give 1 to 5 stars" else null,
                if (body.str("title").orEmpty().trim().length !in 2..60) "TITLE" to "The title needs 2 to 60 characters" else null,
                if (body.str("text").orEmpty().trim().length !in 2..2000) "TEXT" to "The review needs 2 to 2000 characters" else null,
                if (!Regex(nicknameRule).matches(author.str("nickName").orEmpty())) "NICKNAME" to "2 to 30 letters or digits" else null,
            )
            if (errors.isEmpty()) {
                product.reviews += Review(call.shop.nextId("${product.id}-r"), product.id, author.str("nickName")!!, rating.toInt(),
                    body.str("title")!!.trim(), body.str("text")!!.trim(), LocalDate.now().toString(),
                    body.list("pros").map { it.jsonPrimitive.content }, body.list("cons").map { it.jsonPrimitive.content }, 0, 0)
            }
            mapOf("errors" to errors.map { (code, message) -> mapOf("code" to code, "message" to message) })
        }
    }
}
