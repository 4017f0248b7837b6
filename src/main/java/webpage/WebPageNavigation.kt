package webpage

/** Opens a web page, as the FAQ's topics do. */
interface WebPageNavigation {
    fun openWebPage(url: String)
}
