/*
 * Holds one ad banner's text, background color, logo, tracking data and optional identifier.
 */
package ads

data class Banner2(
    val title: String,
    val subtitle: String,
    val backgroundColor: String,
    val logo: Logo,
    private val tracking: Tracking,
    val m2Id: String?
){
    /**
     * Replaces the generated text form; it prints the label Banner and the key m2id, and still
     * shows the private tracking value.
     */
    override fun toString(): String {
        return "Banner(" +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "backgroundColor=$backgroundColor, " +
                "logo=$logo, " +
                "tracking=$tracking, " +
                "m2id=$m2Id" +
                ")"
    }
}
