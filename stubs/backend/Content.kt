// Stand-in for the shop backend's content endpoints (compatibility, home, promotions, day deal,
// consent, legal pages, theme, settings, FAQ) and its GraphQL endpoint (TopProductList,
// RecentlyViewed, Measure), computed from catalog.json and the server's state. Also the start command.
package backend

import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object Content {
    private fun slug(title: String) = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun compatibility(shop: Shop, os: Int?, versionCode: Int?): String = when {
        os != null && os < (shop.settings.int("minimumOsVersion") ?: 0) -> "OS_NOT_SUPPORTED"
        versionCode != null && versionCode < (shop.settings.int("minimumVersionCode") ?: 0) -> "UPDATE_REQUIRED"
        versionCode != null && versionCode < (shop.settings.int("recommendedVersionCode") ?: 0) -> "UPDATE_RECOMMENDED"
        else -> "COMPATIBLE"
    }

    private val compatibilityTexts = mapOf(
        "OS_NOT_SUPPORTED" to listOf("Android version not supported", "This app needs a newer Android version.", "Close"),
        "UPDATE_REQUIRED" to listOf("Update required", "This version of the app no longer works.", "Update"),
        "UPDATE_RECOMMENDED" to listOf("Update available", "A newer version of the app is available.", "Update"),
    )

    fun campaignProduct(call: Call, product: Product, promoCode: String) = mapOf(
        "id" to product.id, "title" to product.title, "subtitle" to product.subtitle, "imageUrl" to call.shop.image(call.base, product),
        "promoCode" to promoCode, "reviewsCountLabel" to "(${product.reviews.size})", "rating" to call.shop.ratingStars(product),
        "pricing" to call.shop.pricing(product.bestOffer), "promotionLabels" to call.shop.promotionLabels(product),
    )

    private fun promoProducts(shop: Shop, promo: JsonElement?) = promo.list("productIds").mapNotNull { shop.products[it.jsonPrimitive.content] }

    fun dayDeal(call: Call): Map<String, Any?> {
        val deal = call.shop.dayDeal
        val product = call.shop.product(deal.str("productId")!!)
        val price = deal.str("price")?.toBigDecimal() ?: product.bestOffer.price
        return mapOf(
            "title" to deal.str("title"), "subtitle" to deal.str("subtitle"), "dealType" to "DAY_DEAL", "promoParameter" to deal.str("promoCode"),
            "endDate" to LocalDate.now().toString(),
            "pricing" to mapOf("bestOffer" to mapOf("price" to money(price), "list" to mapOf("label" to "Normally", "price" to money(product.bestOffer.price)))),
            "link" to mapOf("url" to "${call.base}p/${product.id}", "text" to product.title),
            "imageLink" to mapOf("url" to call.shop.image(call.base, product)),
            "isSingleProductDeal" to true,
        )
    }

    private fun consentBlock(shop: Shop, session: Session, kind: String): Map<String, Any?> {
        val entries = shop.consentData.list(kind).map { it.jsonArray.map { e -> e.jsonPrimitive.content } }
        return mapOf(
            "version" to shop.consentData.int("version"),
            "preferences" to entries.map { (key) ->
                mapOf("key" to key, "option" to when (session.consent["$kind.$key"]) { true -> "ACCEPTED"; false -> "DECLINED"; null -> "UNKNOWN" })
            },
            "settingsScreen" to mapOf(
                "title" to "Your privacy settings", "subTitle" to "Choose what we may use", "extraInfo" to "You can change this at any time in Settings.",
                "acceptAllButtonLabel" to "Accept all", "acceptSelectedButtonLabel" to "Save choices",
                "settings" to entries.map { (key, title, text) -> mapOf("title" to title, "description" to text, "preferences" to listOf(mapOf("label" to title, "key" to key))) },
            ),
            "consentScreen" to mapOf("title" to if (kind == "dataSharing") "Sharing data with partners" else "We value your privacy",
                "description" to if (kind == "dataSharing") "We share data with partners to show relevant ads." else "We use data to improve the app and show relevant offers.",
                "acceptAllButtonLabel" to "Accept all", "selectButtonLabel" to if (kind == "dataSharing") null else "Set preferences", "rejectAllButtonLabel" to "Deny all"),
            "isConsentRequired" to entries.any { (key) -> "$kind.$key" !in session.consent },
            "showDataSharingMenuOption" to (kind == "dataSharing"),
        )
    }

    private fun saveConsent(call: Call, kind: String) {
        if (call.body.int("version") != call.shop.consentData.int("version")) throw HttpError(409, "Consent version changed")
        val keys = call.shop.consentData.list(kind).map { it.jsonArray[0].jsonPrimitive.content }.toSet()
        // The app sends a choice for every kind of consent it knows; only this kind's keys are kept.
        call.body.list("preferences").filter { p -> p.str("key") in keys }.forEach { p ->
            call.session.consent["$kind.${p.str("key")}"] = p.bool("value") ?: false
        }
    }

    fun legalPage(call: Call, url: String): JsonElement {
        val path = url.substringAfter("://").let { if ("://" in url) "/" + it.substringAfter('/') else it }.substringBefore('?')
        return call.shop.legal.flatMap { it.list("pages") }.find { path.endsWith(it.str("url")!!) } ?: throw HttpError(404, "No legal page $url")
    }

    private fun feedTitle(call: Call) = when (call.query["feed-type"]) {
        "NewForYou" -> "New for you"
        "TopPicksForYou" -> "Top picks for you"
        else -> "Top deals"
    }

    /** Personal feeds: new products, the best rated, or (top deals) the promoted ones. */
    private fun feed(call: Call): List<Product> = when (call.query["feed-type"]) {
        "NewForYou" -> call.shop.products.values.reversed()
        "TopPicksForYou" -> call.shop.products.values.sortedByDescending { it.rating }
        else -> call.shop.promotions.flatMap { promoProducts(call.shop, it) }.distinct()
    }.filter { it.id !in call.session.viewed }

    private fun feedProduct(call: Call, product: Product) = call.shop.tile(call.base, product) - listOf("position", "sponsored", "replenishable", "seller", "deliveryInfo")

    fun register(route: Router) {
        route("GET", "/app/v2/compatibility/compatibility-status") { call ->
            val status = compatibility(call.shop, call.query["osVersion"]?.toIntOrNull(), call.query["appVersionCode"]?.toIntOrNull())
            mapOf("compatibilityStatus" to status, "compatibilityUI" to compatibilityTexts[status]?.let { (title, text, action) ->
                mapOf("title" to title, "description" to text, "action" to action)
            })
        }
        route("GET", "/app/v2/home") { call ->
            val shop = call.shop
            val status = compatibility(shop, null, call.query["appVersionCode"]?.toIntOrNull())
            val promo = shop.promotions.firstOrNull()
            val topRated = shop.products.values.filter { it.reviews.isNotEmpty() }.sortedByDescending { it.rating }.take(8)
            val viewed = call.session.viewed.mapNotNull { shop.products[it] }
            mapOf("components" to HomeExtras.insert(call, listOfNotNull(
                mapOf("type" to "SEARCH_BAR", "data" to emptyMap<String, Any>()),
                compatibilityTexts[status]?.let { (title, text, action) -> mapOf("type" to "COMPATIBILITY", "data" to mapOf("title" to title, "description" to text, "action" to action)) },
                mapOf("type" to "DAY_DEAL", "data" to dayDeal(call) + ("promoCode" to (shop.dayDeal.str("promoCode") ?: ""))),
                promo?.let {
                    mapOf("type" to "PROMOTIONALFEED_CAROUSEL", "data" to mapOf("title" to it.str("title"), "action" to "See all",
                        "promoCode" to it.str("id"), "products" to promoProducts(shop, it).map { p -> campaignProduct(call, p, it.str("id")!!) }))
                },
                mapOf("type" to "TOP_PICKS_FOR_YOU_FEED_CAROUSEL", "data" to mapOf("title" to "Top rated", "action" to "See all", "promoCode" to "top-rated",
                    "products" to topRated.map { campaignProduct(call, it, "top-rated") })),
                if (viewed.isEmpty()) null else mapOf("type" to "NEW_FOR_YOU_FEED_CAROUSEL", "data" to mapOf("title" to "Recently viewed", "action" to "See all",
                    "promoCode" to "recently-viewed", "products" to viewed.map { campaignProduct(call, it, "recently-viewed") })),
                *Ads.homeComponents(shop).toTypedArray(),
                mapOf("type" to "PROMOTIONS_BANNER", "data" to mapOf("promoCode" to "promotions")),
                // A top-level category's storefront and its campaign (the campaign's id is the category's), then the looks.
                shop.categories.values.firstOrNull { it.parent == null }?.let { c ->
                    val name = slug(c.title)
                    val image = "${call.base}images/category-${c.id}/1.png"
                    mapOf("type" to "BANNER_CAROUSEL", "data" to mapOf("title" to null, "formFactor" to "SMALL", "banners" to listOf(
                        mapOf("text" to "${c.title} shop", "textColor" to "#FFFFFF", "imageUrl" to image, "absoluteUrl" to "${call.base}nl/nl/storefront/$name/", "promoCode" to "storefront-$name"),
                        mapOf("text" to "${c.title} days", "textColor" to "#FFFFFF", "imageUrl" to image, "absoluteUrl" to "${call.base}nl/nl/campaign/${c.id}/", "promoCode" to "campaign-${c.id}"),
                    )))
                },
                mapOf("type" to "SHOP_THE_LOOK_BANNER", "data" to mapOf("promoCode" to "shop-the-look")),
                mapOf("type" to "FOOTER", "data" to mapOf("title" to "Need help?", "subtitle" to "Customer service is open every day", "action" to "All promotions", "promoCode" to "footer")),
            )))
        }
        route("GET", "/app/v2/promotions") { call ->
            val page = call.query["categoriesPage"]?.toIntOrNull() ?: 1 // the app counts pages from 1
            val size = call.query["categoriesPageSize"]?.toIntOrNull() ?: 5
            val promoted = call.shop.promotions.flatMap { promoProducts(call.shop, it) }.distinct()
            val byCategory = promoted.groupBy { generateSequence(call.shop.categories[it.categoryId]) { c -> c.parent }.last() }.toList()
            mapOf("categoriesTotalCount" to byCategory.size, "categories" to byCategory.drop((page - 1).coerceAtLeast(0) * size).take(size).map { (category, products) ->
                mapOf("categoryId" to "${category.id}", "categoryName" to category.title, "topProducts" to products.map { p ->
                    mapOf("id" to p.id, "title" to p.title, "imageUrl" to call.shop.image(call.base, p), "explicitContent" to call.shop.explicit(p),
                        "pricing" to call.shop.pricing(p.bestOffer), "promotionLabels" to call.shop.promotionLabels(p))
                })
            })
        }
        route("GET", "/app/v2/promotions/day-deals") { dayDeal(it) }
        route("GET", "/app/v4/consent") { call ->
            mapOf("language" to "nl", "country" to call.session.country,
                "dataUsage" to consentBlock(call.shop, call.session, "dataUsage"), "dataSharing" to consentBlock(call.shop, call.session, "dataSharing"))
        }
        route("POST", "/app/v4/consent/data-usage") { call -> saveConsent(call, "dataUsage"); null }
        route("POST", "/app/v4/consent/data-sharing") { call -> saveConsent(call, "dataSharing"); null }
        route("GET", "/app/v2/cms/legal-overview") { call ->
            mapOf("title" to "Terms and conditions", "groups" to call.shop.legal.map { group ->
                mapOf("title" to group.str("group"), "items" to group.list("pages").map { p ->
                    mapOf("text" to p.str("title"), "url" to p.str("url"), "absoluteUrl" to call.base.trimEnd('/') + p.str("url"))
                })
            })
        }
        route("GET", "/app/v2/cms/legal-page-detail") { call ->
            val page = legalPage(call, call.query["url"].orEmpty())
            mapOf("title" to page.str("title"), "intro" to page.str("intro"), "absoluteUrl" to call.base.trimEnd('/') + page.str("url"),
                "articles" to page.list("articles").map { a -> a.jsonArray.let { mapOf("title" to it[0].jsonPrimitive.content, "contentHtml" to "<p>${it[1].jsonPrimitive.content}</p>") } })
        }
        route("GET", "/app/v2/personal-feed") { call ->
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val products = feed(call)
            mapOf("title" to feedTitle(call), "products" to products.drop(offset).take(limit).map { feedProduct(call, it) },
                "pageMetaData" to mapOf("limit" to limit, "offset" to offset, "totalElements" to products.size))
        }
        route("GET", "/app/v2/personal-feed/carousel") { call ->
            mapOf("title" to feedTitle(call), "action" to "See all",
                "products" to feed(call).take(call.query["items"]?.toIntOrNull() ?: 8).map { feedProduct(call, it) })
        }
        route("GET", "/app/v2/campaigns/recently-viewed") { call ->
            mapOf("campaign" to mapOf("title" to "Recently viewed", "campaignName" to "recently-viewed",
                "products" to call.session.viewed.take(8).mapNotNull { call.shop.products[it] }.map { campaignProduct(call, it, "recently-viewed") }))
        }
        route("POST", "/app/v2/analytics/product") { call ->
            val lines = call.body.list("items").mapNotNull { item -> call.shop.products[item.str("productId")]?.let { it to (item.int("count") ?: 1) } }
            mapOf("currency" to call.shop.currency, "totalPrice" to lines.sumOf { (p, n) -> p.bestOffer.price * n.toBigDecimal() },
                "products" to lines.map { (p, n) -> mapOf("id" to p.id, "name" to p.title, "price" to p.bestOffer.price, "brand" to p.brand,
                    "seller" to call.shop.sellers[p.bestOffer.sellerId].str("name"), "categories" to listOf(call.shop.categories[p.categoryId]?.title), "count" to n) })
        }
        route("GET", "/app/v2/push-notifications-tags") { call ->
            // The account's push tags (the tags of the categories it opted in to), as the app's inbox categories read them.
            call.requireLogin(); mapOf("tagGroups" to mapOf("notifications" to call.shop.account.list("pushTags").map { it.jsonPrimitive.content }))
        }
        route("GET", "/app/v2/push-notifications-user-id") { call -> call.requireLogin(); mapOf("airshipUserId" to call.shop.account.str("profileId")) }
        route("GET", "/app/v2/api-keys") { call ->
            if (call.exchange.requestHeaders.getFirst("X-Open-Sesame").isNullOrEmpty()) throw HttpError(401, "No app secret")
            mapOf("key" to call.shop.apiKey)
        }
        route("GET", "/app/v2/product-history") { call ->
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            mapOf("history" to call.session.viewed.drop(offset).take(call.query["limit"]?.toIntOrNull() ?: 20).mapNotNull { call.shop.products[it] }.map { p ->
                call.shop.tile(call.base, p) - listOf("sellerId", "sponsored", "replenishable", "seller") +
                    mapOf("price" to money(p.bestOffer.price), "listPrice" to p.bestOffer.listPrice?.let(::money))
            }, "omnitureTracking" to Catalog.tracking("product-history"),
                "pageMetadata" to mapOf("offset" to offset, "limit" to (call.query["limit"]?.toIntOrNull() ?: 20), "totalElements" to call.session.viewed.size))
        }
        route("DELETE", "/app/v2/product-history") { call ->
            val ids = call.queryAll("product-ids")
            if (ids.isEmpty()) call.session.viewed.clear() else call.session.viewed.removeAll(ids.toSet()); null
        }
        route("POST", "/app/v2/alert/product/{id}") { call -> call.requireLogin(); call.shop.product(call.groups[0]); call.session.alerts += call.groups[0]; null }
        route("DELETE", "/app/v2/alert/product/{id}") { call -> call.requireLogin(); call.session.alerts -= call.groups[0]; null }
        route("POST", "/app/v2/tracking/sponsored-products/impressions") { call -> call.shop.tracked += "impressions" to call.body; null }
        route("POST", "/app/v2/tracking/sponsored-products/click") { call -> call.shop.tracked += "click" to call.body; null }
        route("POST", "/app/v2/rtbf/") { call -> call.body?.let { call.shop.forgetRequests += it }; null }
        route("POST", "/app/v2/subscriptions/borrowed-items") { call ->
            call.requireLogin(); call.session.borrowed += call.shop.product(call.body.str("productId").orEmpty()).id; null
        }
        route("GET", "/app/v2/theme") { call -> mapOf("currentTheme" to call.shop.theme) }
        // The Firebase Remote Config stand-in's server (system property firebase.remoteconfig.url); a PUT changes one value.
        route("GET", "/stand-in/remote-config") { call -> mapOf("entries" to call.shop.remoteConfig) }
        route("PUT", "/stand-in/remote-config") { call -> call.shop.remoteConfig[call.query["key"].orEmpty()] = call.query["value"].orEmpty(); null }
        // No service in the app's code names this path yet (the FAQ repository is missing).
        route("GET", "/app/v2/customer-service/faq") { call ->
            mapOf("title" to "Frequently asked questions", "topics" to call.shop.faq.mapIndexed { i, q -> mapOf("title" to q.str("question"), "url" to "${call.base}faq/${i + 1}") })
        }
        route("GET", "/faq/{n}") { call ->
            val q = call.shop.faq.getOrNull((call.groups[0].toIntOrNull() ?: 0) - 1) ?: throw HttpError(404, "No question")
            Raw(200, "text/html; charset=utf-8", "<html><body><h1>${q.str("question")}</h1><p>${q.str("answer")}</p></body></html>".encodeToByteArray())
        }
        route("GET", "/app/v2/advertiser/dsa/{provider}/{advertiser}") { call ->
            val seller = call.shop.sellers[call.groups[1]] ?: throw HttpError(404, "No advertiser")
            mapOf("title" to "Why you see this ad", "subtitle" to "Shown by ${call.groups[0]}", "content" to "This ad was chosen from the page you are on.",
                "advertiser" to mapOf("roleLabel" to "Advertiser", "name" to seller.str("name")), "payer" to mapOf("roleLabel" to "Paid by", "name" to seller.str("name")))
        }
        route("GET", "/app/v2/calculator") { call ->
            val basket = call.session.basket
            val subtotal = basket.fold(BigDecimal.ZERO) { sum, item -> sum + item.offer.price * item.quantity.toBigDecimal() }
            val shipping = BigDecimal(call.shop.settings.str("shippingCost"))
            mapOf(
                "costOverview" to mapOf("title" to "Your basket", "subtitle" to "What you pay now",
                    "calculatedCostSummary" to basket.map { mapOf("quantity" to it.quantity, "description" to call.shop.product(it.offer.productId).title,
                        "totalPrice" to money(it.offer.price * it.quantity.toBigDecimal())) },
                    "calculatedCostTotal" to mapOf("description" to "Total", "totalPrice" to money(subtotal))),
                "shippingOverview" to mapOf("title" to "Shipping",
                    "shippingCostSummary" to listOf(mapOf("description" to "Shipping per order", "totalPrice" to money(shipping))),
                    "shippingCostTotal" to mapOf("description" to "With a membership", "benefit" to "Free shipping, saving ${money(shipping)} per order")),
            )
        }
    }
}

/** The GraphQL operations the app's Apollo client sends, answered by operation name. */
internal object GraphQl {
    private fun node(call: Call, product: Product): Map<String, Any?> {
        val offer = product.bestOffer
        return mapOf(
            "__typename" to "Product", "id" to product.id, "title" to product.title, "productType" to "PHYSICAL", "url" to "${call.base}p/${product.id}",
            "explicit" to call.shop.explicit(product), "promoParameter" to null, "hash" to product.id.hashCode().toString(),
            "specifications" to mapOf("summary" to listOf(product.subtitle)),
            "reviews" to mapOf("averageRating" to product.rating, "total" to product.reviews.size),
            "assets" to listOf(mapOf("renditions" to listOf(mapOf("url" to call.shop.image(call.base, product))))),
            "bestOffer" to mapOf(
                "availability" to when { offer.stock > 5 -> "IN_STOCK"; offer.stock > 0 -> "SCARCE"; else -> "NONE" }, "deliveryDuration" to offer.delivery,
                "fromPriceType" to if (offer.listPrice != null) "LIST" else null, "fulfillmentLabel" to null,
                "price" to mapOf("amount" to offer.price), "fromPrice" to offer.listPrice?.let { mapOf("amount" to it) },
                "promotionalLabels" to listOfNotNull(call.shop.promotionOf(product)?.let { mapOf("__typename" to "DiscountLabel", "title" to it.str("discount")) }),
            ),
            "wishlists" to call.shop.wishLists[call.shop.owner(call.session)].orEmpty().filter { product.id in it.items }.map { mapOf("id" to it.id) },
        )
    }

    /** A POST carries operationName, query and variables in its body; a GET (persisted query) carries them in the URL. */
    fun answer(call: Call): Any {
        val request = call.body ?: JsonObject(call.query.mapValues { (key, value) -> if (key == "variables") Json.parseToJsonElement(value) else JsonPrimitive(value) })
        val variables = (request as? JsonObject)?.get("variables")
        val operation = request.str("operationName") ?: request.str("query")?.let { Regex("(query|mutation)\\s+(\\w+)").find(it)?.groupValues?.get(2) }
        val data: Map<String, Any?> = when (operation) {
            "TopProductList" -> {
                val categoryId = variables.str("categoryId")?.toIntOrNull() ?: throw HttpError(400, "categoryId required")
                val category = call.shop.categories[categoryId] ?: throw HttpError(404, "No category $categoryId")
                val ranked = call.shop.products.values.filter { it.categoryId in call.shop.categoryAndBelow(categoryId) }
                    .sortedWith(compareByDescending<Product> { it.rating }.thenByDescending { it.reviews.size }).take(10)
                mapOf(
                    "search" to mapOf("__typename" to "SearchResult", "total" to ranked.size, "earlyTerminated" to false,
                        "products" to mapOf("edges" to ranked.map { mapOf("node" to node(call, it), "rollups" to null) })),
                    "objectRecommendations" to mapOf("edges" to emptyList<Any>()),
                    "category" to mapOf("__typename" to "ProductCategory", "name" to category.title,
                        "listPageUrl" to "${call.base}l/${category.id}", "topListPageUrl" to "${call.base}top/${category.id}"),
                )
            }
            "RecentlyViewed" -> mapOf("me" to mapOf("__typename" to "Customer", "recentlyViewed" to mapOf(
                "edges" to call.session.viewed.take(8).mapNotNull { call.shop.products[it] }.map { mapOf("node" to node(call, it)) })))
            "Measure" -> { call.shop.tracked += "Measure" to variables; mapOf("measure" to ((variables as? JsonObject)?.get("input") != null)) }
            else -> return mapOf("errors" to listOf(mapOf("message" to "Unknown operation $operation")))
        }
        return mapOf("data" to data)
    }
}

/**
 * The start command: runs the stand-in until stopped and prints its base address, e.g.
 * `java -cp <classpath> backend.ContentKt [port] [file to write the base address to]`.
 */
fun main(args: Array<String>) {
    val backend = Backend().start(args.getOrNull(0)?.toIntOrNull() ?: 0)
    args.getOrNull(1)?.let { File(it).writeText(backend.baseUrl + "\n") }
    println(backend.baseUrl)
}
