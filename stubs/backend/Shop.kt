// Stand-in for the shop's backend: its catalogue, accounts, baskets, wish lists, reviews and
// consent, held in memory. Everything is read from catalog.json beside this file and changed only
// by the requests Backend.kt passes in. Written from the app's own response classes.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Any Kotlin value (maps, lists, strings, numbers, booleans) as JSON; nulls in maps are left out. */
internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name)
    is Map<*, *> -> JsonObject(value.entries.filter { it.value != null }.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(mapOf(*pairs)) as JsonObject

internal fun JsonElement?.str(key: String): String? = (this as? JsonObject)?.get(key)?.let { if (it is JsonPrimitive && it !is JsonNull) it.content else null }
internal fun JsonElement?.num(key: String): Double? = (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.doubleOrNull }
internal fun JsonElement?.int(key: String): Int? = (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.intOrNull }
internal fun JsonElement?.bool(key: String): Boolean? = (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.booleanOrNull }
internal fun JsonElement?.list(key: String): List<JsonElement> = ((this as? JsonObject)?.get(key) as? JsonArray) ?: emptyList()

/** A price as the app shows it: "89,99", or "399,-" for whole euros. */
internal fun money(value: BigDecimal): String {
    val scaled = value.setScale(2, RoundingMode.HALF_UP)
    val cents = scaled.remainder(BigDecimal.ONE).movePointRight(2).toInt()
    return "${scaled.toBigInteger()}," + if (cents == 0) "-" else "%02d".format(cents)
}

internal class HttpError(val status: Int, message: String) : Exception(message)

class Offer(val id: String, val productId: String, val sellerId: String, val price: BigDecimal, val listPrice: BigDecimal?,
            val condition: String, val delivery: String, val stock: Int)

class Review(val id: String, val productId: String, val nickname: String, val rating: Int, val title: String, val text: String,
             val date: String, val pros: List<String>, val cons: List<String>, var positive: Int, var negative: Int)

class Product(val id: String, val title: String, val subtitle: String, val brand: String, val categoryId: Int,
              val description: String, val images: Int, val specifications: List<JsonElement>, val offers: List<Offer>,
              val reviews: MutableList<Review>) {
    val bestOffer: Offer get() = offers.minBy { it.price }
    val rating: Double get() = if (reviews.isEmpty()) 0.0 else reviews.map { it.rating }.average()
}

class Category(val id: Int, val title: String, val parent: Category?, val children: MutableList<Category> = mutableListOf())

class BasketItem(val id: String, val offer: Offer, var quantity: Int)

class WishList(val id: String, var name: String, var publicList: Boolean, val defaultList: Boolean,
               val items: MutableList<String> = mutableListOf(), val created: String = LocalDate.now().toString(), var changed: String = created)

/** One shopping session: its basket, wish lists (while anonymous), login and consent. */
class Session(val id: String) {
    val basket = mutableListOf<BasketItem>()
    var country = "NL"
    var loggedIn = false
    /** The login's security level is AUTHENTICATED: a password login, or a token login the app raised (PUT loginsecuritylevel). */
    var authenticated = false
    val consent = mutableMapOf<String, Boolean>()
    val viewed = ArrayDeque<String>()
    val alerts = mutableSetOf<String>()
    var membershipInBasket = false
    val borrowed = mutableSetOf<String>()
}

class Shop(private val data: JsonObject) {
    val currency: String = data.str("currency") ?: "EUR"
    val account: JsonObject = data["account"]!!.jsonObject
    val settings: JsonObject = data["settings"]!!.jsonObject
    val sellers: Map<String, JsonObject> = data.list("sellers").associate { it.str("id")!! to it.jsonObject }
    val categories = mutableMapOf<Int, Category>()
    val products: Map<String, Product>
    val promotions: List<JsonElement> = data.list("promotions")
    val dayDeal: JsonObject = data["dayDeal"]!!.jsonObject
    val legal: List<JsonElement> = data.list("legal")
    val faq: List<JsonElement> = data.list("faq")
    val displayAds: List<JsonElement> = data.list("displayAds")
    /** The products whose tiles are sponsored: advertiser, provider and tool type, by product id. */
    val sponsoredProducts: JsonObject = data["sponsoredProducts"]?.jsonObject ?: JsonObject(emptyMap())
    val consentData: JsonObject = data["consent"]!!.jsonObject
    /** The product page's optional sections, by product id (see ProductSections). */
    val productSections: JsonObject = data["productSections"]?.jsonObject ?: JsonObject(emptyMap())
    /** The ids of the adult products, whose images the app hides until the user asks for them. */
    val adultProducts: Set<String> = data.list("adultProducts").map { it.jsonPrimitive.content }.toSet()
    /** The text that explains a list price, shown in the sheet the list price's info opens. */
    val listPriceDialog: JsonObject? = data["listPriceDialog"]?.jsonObject
    var theme: String = data.str("theme") ?: "DEFAULT"
    var maintenance: Boolean = settings.bool("maintenance") ?: false
    var selectMember: Boolean = account.bool("selectMember") ?: false
    /** The values the remote-config stand-in fetches, by remote key. */
    val remoteConfig: MutableMap<String, String> = settings["remoteConfig"]?.jsonObject.orEmpty().mapValuesTo(mutableMapOf()) { it.value.jsonPrimitive.content }
    val apiKey: String = UUID.randomUUID().toString()

    val sessions = mutableMapOf<String, Session>()
    /** The right-to-be-forgotten requests received (POST app/v2/rtbf/), as sent. */
    val forgetRequests = mutableListOf<JsonElement>()
    /** Wish lists by owner: the account's login name once logged in, else the session id. */
    val wishLists = mutableMapOf<String, MutableList<WishList>>()
    private val tokens = mutableMapOf<String, Boolean>()
    /** Tracking calls the app sent (sponsored-product beacons, M2 measurements): path and body, in order. */
    val tracked: MutableList<Pair<String, JsonElement?>> = java.util.Collections.synchronizedList(mutableListOf())
    private val counter = AtomicInteger(1)

    init {
        fun add(element: JsonElement, parent: Category?) {
            val category = Category(element.int("id")!!, element.str("title")!!, parent)
            categories[category.id] = category
            parent?.children?.add(category)
            element.list("children").forEach { add(it, category) }
        }
        data.list("categories").forEach { add(it, null) }
        products = data.list("products").associate { p ->
            val id = p.str("id")!!
            id to Product(
                id, p.str("title")!!, p.str("subtitle") ?: "", p.str("brand") ?: "", p.int("categoryId")!!,
                p.str("description") ?: "", p.int("images") ?: 1, p.list("specifications"),
                p.list("offers").map { o ->
                    Offer(o.str("id")!!, id, o.str("sellerId")!!, BigDecimal(o.str("price")!!), o.str("listPrice")?.let(::BigDecimal),
                        o.str("condition") ?: "NEW", o.str("delivery") ?: "", o.int("stock") ?: 0)
                },
                p.list("reviews").map { r ->
                    Review(r.str("id")!!, id, r.str("nickname") ?: "", r.int("rating")!!, r.str("title") ?: "", r.str("text") ?: "",
                        r.str("date") ?: "", r.list("pros").map { it.jsonPrimitive.content }, r.list("cons").map { it.jsonPrimitive.content },
                        r.int("positive") ?: 0, r.int("negative") ?: 0)
                }.toMutableList()
            )
        }
    }

    fun explicit(product: Product) = product.id in adultProducts

    fun nextId(prefix: String) = "$prefix${counter.getAndIncrement()}"

    fun product(id: String) = products[id] ?: throw HttpError(404, "No product $id")

    fun offer(id: String) = products.values.firstNotNullOfOrNull { p -> p.offers.find { it.id == id } }

    fun session(id: String?): Session = synchronized(sessions) { sessions.getOrPut(id ?: "anonymous") { Session(id ?: "anonymous") } }

    fun newSession(): Session = session(UUID.randomUUID().toString())

    fun owner(session: Session) = if (session.loggedIn) account.str("loginName")!! else session.id

    fun categoryAndBelow(id: Int): Set<Int> {
        val category = categories[id] ?: return emptySet()
        return setOf(id) + category.children.flatMap { categoryAndBelow(it.id) }
    }

    // ---- accounts ----

    fun checkPassword(password: String?) {
        if (password.isNullOrEmpty() || password != account.str("password")) throw HttpError(401, "Invalid password")
    }

    fun issueToken(): String = UUID.randomUUID().toString().also { synchronized(tokens) { tokens[it] = false } }

    fun confirmToken(token: String, password: String?) {
        checkPassword(password)
        synchronized(tokens) { if (token in tokens) tokens[token] = true else throw HttpError(404, "Unknown token") }
    }

    fun tokenConfirmed(token: String?) = synchronized(tokens) { tokens[token] == true }

    fun loginJson(session: Session) = obj(
        "name" to account.str("name"), "profileId" to account.str("profileId"), "customerNumber" to account.str("customerNumber"),
        "loginName" to account.str("loginName"), "bolShoppingSessionId" to session.id,
    )

    // ---- shared shapes ----

    fun image(base: String, product: Product, n: Int = 1) = "${base}images/${product.id}/$n.png"

    fun pricing(offer: Offer) = mapOf(
        "bestOffer" to mapOf(
            "price" to money(offer.price),
            "list" to offer.listPrice?.let { mapOf("label" to "List price", "price" to money(it),
                "dialog" to listPriceDialog?.let { d -> mapOf("dialogTitle" to d.str("title"), "markdownDescription" to d.str("markdown")) }) },
        ),
    )

    fun promotionOf(product: Product) = promotions.find { promo -> promo.list("productIds").any { it.jsonPrimitive.content == product.id } }

    fun promotionLabels(product: Product) = promotionOf(product)?.let {
        mapOf("discount" to mapOf("title" to it.str("discount"), "type" to "DISCOUNT", "text" to it.str("title")))
    }

    fun delivery(offer: Offer) = mapOf(
        "label" to offer.delivery,
        "scarcityLevel" to if (offer.stock < 10) "scarce" else "in_stock",
    )

    /** Rating as the app reads it: tenths of a star (45 is 4.5). */
    fun ratingStars(product: Product) = if (product.reviews.isEmpty()) null else Math.round(product.rating * 10).toInt()

    /** A product tile as the search, wish-list and campaign responses carry it. */
    fun tile(base: String, product: Product, position: Int? = null): Map<String, Any?> {
        val offer = product.bestOffer
        return mapOf(
            "id" to product.id, "offerId" to offer.id, "sellerId" to offer.sellerId, "title" to product.title,
            "subtitle" to product.subtitle, "rating" to ratingStars(product), "position" to position,
            "imageUrl" to image(base, product), "condition" to offer.condition, "deliveryInfo" to delivery(offer),
            "deliveryDescription" to offer.delivery, "reviewsCountLabel" to "(${product.reviews.size})",
            "preOrderable" to false, "audiobook" to false, "borrowable" to false, "deliverable" to true, "download" to false,
            "ebook" to false, "explicitContent" to explicit(product), "orderable" to (offer.stock > 0), "secondHand" to (offer.condition == "SECOND_HAND"),
            "sponsored" to false, "replenishable" to false, "pricing" to pricing(offer), "promotionLabels" to promotionLabels(product),
            "seller" to mapOf("name" to sellers[offer.sellerId].str("name")), "tags" to emptyList<Any>(),
        )
    }
}
