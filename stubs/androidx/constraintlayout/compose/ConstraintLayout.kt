// Stand-in for androidx.constraintlayout.compose ConstraintLayout and Dimension
// (constraintlayout-compose AAR): a Compose layout that places each child by the anchors of its
// constrainAs block (links to the parent, to other children and to barriers, with margins and
// bias) and sizes it as wrapContent, preferredWrapContent or fillToConstraints. Each child is
// measured once, as soon as the anchors its size depends on are placed; a parent that wraps its
// content takes the extent of the children that do not hang on its own far edge.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class Dimension private constructor(internal val kind: Int) {
    /**
     * Only these three sizes exist here; the library's Dimension also offers fixed values,
     * percents, ratios and matchParent.
     */
    companion object {
        val wrapContent = Dimension(0)
        val preferredWrapContent = Dimension(1)
        val fillToConstraints = Dimension(2)
    }
}

/** A position on one axis: the edge of a child, of the parent, or a barrier over children. */
sealed class Anchor(internal val horizontal: Boolean) {
    internal class Edge(val ref: ConstrainedLayoutReference, val end: Boolean, horizontal: Boolean) : Anchor(horizontal)
    internal class Barrier(val refs: List<ConstrainedLayoutReference>, val end: Boolean, val margin: Dp, horizontal: Boolean) : Anchor(horizontal)
}

class VerticalAnchor internal constructor(internal val anchor: Anchor)

class HorizontalAnchor internal constructor(internal val anchor: Anchor)

open class ConstrainedLayoutReference internal constructor(internal val id: Any) {
    val start = VerticalAnchor(Anchor.Edge(this, end = false, horizontal = true))
    val end = VerticalAnchor(Anchor.Edge(this, end = true, horizontal = true))
    val top = HorizontalAnchor(Anchor.Edge(this, end = false, horizontal = false))
    val bottom = HorizontalAnchor(Anchor.Edge(this, end = true, horizontal = false))
}

internal object Parent : ConstrainedLayoutReference("parent")

internal class Link(val target: Anchor, val margin: Dp)

class ConstrainScope internal constructor() {
    val parent: ConstrainedLayoutReference = Parent
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var horizontalBias = 0.5f
    var verticalBias = 0.5f

    internal val links = arrayOfNulls<Link>(4) // start, end, top, bottom

    inner class VerticalAnchorable internal constructor(private val slot: Int) {
        fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
            links[slot] = Link(anchor.anchor, margin)
        }
    }

    inner class HorizontalAnchorable internal constructor(private val slot: Int) {
        fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
            links[slot] = Link(anchor.anchor, margin)
        }
    }

    val start = VerticalAnchorable(0)
    val end = VerticalAnchorable(1)
    val top = HorizontalAnchorable(2)
    val bottom = HorizontalAnchorable(3)

    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.start.linkTo(start, startMargin)
        this.end.linkTo(end, endMargin)
        horizontalBias = bias
    }

    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.top.linkTo(top, topMargin)
        this.bottom.linkTo(bottom, bottomMargin)
        verticalBias = bias
    }
}

class ConstraintLayoutScope internal constructor() {
    private var next = 0
    internal val blocks = HashMap<Any, ConstrainScope.() -> Unit>()

    /**
     * Destructuring stops at eight references here; the library's createRefs allows sixteen.
     */
    class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
        operator fun component1() = scope.createRef()
        operator fun component2() = scope.createRef()
        operator fun component3() = scope.createRef()
        operator fun component4() = scope.createRef()
        operator fun component5() = scope.createRef()
        operator fun component6() = scope.createRef()
        operator fun component7() = scope.createRef()
        operator fun component8() = scope.createRef()
    }

    fun createRef() = ConstrainedLayoutReference(next++)

    fun createRefs() = ConstrainedLayoutReferences(this)

    /**
     * No top barrier is offered here, unlike the library.
     */
    fun createStartBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp) =
        VerticalAnchor(Anchor.Barrier(elements.toList(), end = false, margin = margin, horizontal = true))

    fun createEndBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp) =
        VerticalAnchor(Anchor.Barrier(elements.toList(), end = true, margin = margin, horizontal = true))

    fun createBottomBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp) =
        HorizontalAnchor(Anchor.Barrier(elements.toList(), end = true, margin = margin, horizontal = false))

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        blocks[ref.id] = constrainBlock
        return this.then(RefModifier(ref))
    }
}

private class RefModifier(val ref: ConstrainedLayoutReference) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = ref
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val children = measurables.map { measurable ->
            val ref = measurable.parentData as? ConstrainedLayoutReference
            Child(measurable, ref, ConstrainScope().apply { ref?.let { scope.blocks[it.id] }?.invoke(this) })
        }
        val (width, height) = Solver(this, children, constraints).solve()
        layout(width, height) {
            children.forEach { it.placeable?.place(it.x ?: 0, it.y ?: 0) }
        }
    }
}

private class Child(val measurable: Measurable, val ref: ConstrainedLayoutReference?, val spec: ConstrainScope) {
    var placeable: Placeable? = null
    var x: Int? = null
    var y: Int? = null
}


private class Solver(private val density: Density, private val children: List<Child>, private val constraints: Constraints) {
    private val byId = children.filter { it.ref != null }.associateBy { it.ref!!.id }
    private var parentWidth: Int? = if (constraints.hasFixedWidth) constraints.maxWidth else null
    private var parentHeight: Int? = if (constraints.hasFixedHeight) constraints.maxHeight else null

    private fun Dp.px() = with(density) { roundToPx() }

    /** The position of an anchor, or null while what it rests on is not placed yet. */
    private fun position(anchor: Anchor): Int? = when (anchor) {
        is Anchor.Edge -> if (anchor.ref === Parent) {
            if (!anchor.end) 0 else if (anchor.horizontal) parentWidth else parentHeight
        } else {
            val child = byId[anchor.ref.id] ?: return null
            val placeable = child.placeable ?: return null
            val origin = (if (anchor.horizontal) child.x else child.y) ?: return null
            origin + if (anchor.end) (if (anchor.horizontal) placeable.width else placeable.height) else 0
        }
        is Anchor.Barrier -> {
            // A reference whose composable emitted no layout (e.g. an absent label) takes no part.
            val present = anchor.refs.filter { it.id in byId }
            val edges = present.map { position(Anchor.Edge(it, anchor.end, anchor.horizontal)) ?: return null }
            val edge = if (anchor.end) edges.maxOrNull() else edges.minOrNull()
            edge?.let { if (anchor.end) it + anchor.margin.px() else it - anchor.margin.px() }
        }
    }

    /** The span between the two links of one axis (after margins), or null while unknown. */
    private fun span(child: Child, horizontal: Boolean): Pair<Int?, Int?> {
        val first = child.spec.links[if (horizontal) 0 else 2]
        val second = child.spec.links[if (horizontal) 1 else 3]
        val from = first?.let { position(it.target)?.plus(it.margin.px()) }
        val to = second?.let { position(it.target)?.minus(it.margin.px()) }
        return from to to
    }

    /** Size constraints of one axis, or null while the anchors they depend on are unknown. */
    private fun axis(child: Child, horizontal: Boolean): Pair<Int, Int>? {
        val dimension = if (horizontal) child.spec.width else child.spec.height
        val max = if (horizontal) constraints.maxWidth else constraints.maxHeight
        val linked = child.spec.links[if (horizontal) 0 else 2] != null && child.spec.links[if (horizontal) 1 else 3] != null
        if (dimension.kind == 0 || !linked) return 0 to max
        val (from, to) = span(child, horizontal)
        if (from == null || to == null) return null
        val room = (to - from).coerceAtLeast(0)
        return if (dimension.kind == 2) room to room else 0 to room
    }

    /**
     * Start is always the left edge and end the right here; the library swaps them in
     * right-to-left layouts.
     */
    private fun place(child: Child, horizontal: Boolean): Int? {
        val placeable = child.placeable ?: return null
        val size = if (horizontal) placeable.width else placeable.height
        val bias = if (horizontal) child.spec.horizontalBias else child.spec.verticalBias
        val hasFirst = child.spec.links[if (horizontal) 0 else 2] != null
        val hasSecond = child.spec.links[if (horizontal) 1 else 3] != null
        val (from, to) = span(child, horizontal)
        return when {
            hasFirst && hasSecond -> if (from == null || to == null) null else from + ((to - from - size) * bias).roundToInt()
            hasFirst -> from
            hasSecond -> to?.minus(size)
            else -> 0
        }
    }

    private fun hangsOnFarEdge(child: Child, horizontal: Boolean): Boolean {
        val link = child.spec.links[if (horizontal) 1 else 3]?.target
        return link is Anchor.Edge && link.ref === Parent && link.end
    }

    /** The extent the children need on one axis, for a parent that wraps its content. */
    private fun extent(horizontal: Boolean): Int = children.maxOfOrNull { child ->
        val placeable = child.placeable ?: return@maxOfOrNull 0
        val size = if (horizontal) placeable.width else placeable.height
        val first = child.spec.links[if (horizontal) 0 else 2]
        val second = child.spec.links[if (horizontal) 1 else 3]
        val origin = if (horizontal) child.x else child.y
        val before = origin ?: (first?.let { position(it.target)?.plus(it.margin.px()) } ?: 0)
        before + size + (if (second != null && hangsOnFarEdge(child, horizontal)) second.margin.px() else 0)
    } ?: 0

    /** Measures and places every child; returns the parent's width and height. */
    fun solve(): Pair<Int, Int> {
        var progress = true
        while (progress) {
            progress = false
            for (child in children) {
                if (child.placeable == null) {
                    val w = axis(child, horizontal = true) ?: continue
                    val h = axis(child, horizontal = false) ?: continue
                    child.placeable = child.measurable.measure(Constraints(w.first, w.second, h.first, h.second))
                    progress = true
                }
                if (child.x == null) child.x = place(child, horizontal = true)?.also { progress = true }
                if (child.y == null) child.y = place(child, horizontal = false)?.also { progress = true }
            }
            // Two children linked to each other (a chain, e.g. a list price above the price it links
            // down to) rest on one another: the first whose own first link is placed starts there.
            if (!progress) for (child in children.filter { it.placeable != null }) {
                for (horizontal in listOf(true, false)) {
                    val target = child.spec.links[if (horizontal) 1 else 3]?.target
                    if ((if (horizontal) child.x else child.y) != null || target !is Anchor.Edge || target.ref === Parent) continue
                    val from = span(child, horizontal).first ?: continue
                    // The library treats such mutual links as a chain and, by default, spreads its
                    // members across the space; here the member only starts at its first link.
                    if (horizontal) child.x = from else child.y = from
                    progress = true
                }
                if (progress) break
            }
            if (!progress && parentWidth == null) {
                parentWidth = extent(horizontal = true).coerceIn(constraints.minWidth, constraints.maxWidth)
                progress = true
            } else if (!progress && parentHeight == null) {
                parentHeight = extent(horizontal = false).coerceIn(constraints.minHeight, constraints.maxHeight)
                progress = true
            }
        }
        // Whatever rests on a cycle is measured loosely and left at the origin.
        children.filter { it.placeable == null }.forEach {
            it.placeable = it.measurable.measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight))
        }
        val width = parentWidth ?: extent(horizontal = true).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = parentHeight ?: extent(horizontal = false).coerceIn(constraints.minHeight, constraints.maxHeight)
        return width to height
    }
}
