package termsandconditions.details.model

/**
 * One legal page: its title and intro (either may be absent), its web address for printing and its
 * sections, each an optional heading over an HTML body.
 */
data class TermsDetails(
    val title: String?,
    val subtitle: String?,
    val absoluteUrl: String,
    val sections: List<Section>,
) {
    data class Section(val heading: String?, val body: String)
}
