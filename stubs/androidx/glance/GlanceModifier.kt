// Stand-in for androidx.glance.GlanceModifier (glance AAR): an ordered list of modifier elements
// that the stand-in's widget tree keeps with each node.
package androidx.glance

/**
 * This stub keeps its elements as a plain list, while Glance's GlanceModifier exposes foldIn,
 * foldOut, any and all instead.
 */
interface GlanceModifier {
    val elements: List<Element>

    fun then(other: GlanceModifier): GlanceModifier =
        if (other.elements.isEmpty()) this else CombinedGlanceModifier(elements + other.elements)

    interface Element : GlanceModifier {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object : GlanceModifier {
        override val elements: List<Element> get() = emptyList()
    }
}

private class CombinedGlanceModifier(override val elements: List<GlanceModifier.Element>) : GlanceModifier

class BackgroundModifier(val color: androidx.glance.unit.ColorProvider?, val image: ImageProvider?) : GlanceModifier.Element

fun GlanceModifier.background(colorProvider: androidx.glance.unit.ColorProvider): GlanceModifier =
    then(BackgroundModifier(colorProvider, null))

fun GlanceModifier.background(imageProvider: ImageProvider): GlanceModifier =
    then(BackgroundModifier(null, imageProvider))
