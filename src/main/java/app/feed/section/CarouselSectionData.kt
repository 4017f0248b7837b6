package app.feed.section

/**
 * The items of a carousel section, in the order they show.
 */
data class CarouselSectionData(
  val items: List<SectionItem>,
)
