// Stand-in for the shop's backend: the url rule set the app parses web-shop links with
// (GET /app/v2/url-ruleset), read from url-ruleset.json beside the catalogue. The app holds the same
// file as its built-in default (src/main/resources/url-parser-rules-v1.0.json).
package backend

import java.io.File

internal object UrlRules {
    fun register(route: Router) {
        route("GET", "/app/v2/url-ruleset") {
            val file = File(Backend.defaultCatalog().absoluteFile.parentFile, "url-ruleset.json")
            Raw(200, "application/json; charset=utf-8", file.readBytes())
        }
    }
}
