package app.pageview

/**
 * What a page (activity or fragment) tells the trackers about itself; a null name leaves that
 * tracker out.
 */
interface PageInfoProvider {
    /** The page's own name, where the page gives one. */
    val pageName: String? get() = null
    fun adobeState(): String? = null
    fun airshipName(): String? = null
    fun firebaseName(): String? = null
    fun adobeContextData(): Map<String, String?> = emptyMap()
    fun pageName(): String? = pageName
    fun pageSection(): String = ""
    fun pageId(): String? = null
    fun pageParams(): Map<String, String> = emptyMap()
}
