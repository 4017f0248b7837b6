package app.route;

import androidx.appcompat.widget.d0_2;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.semantics.CollectionInfo;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import t3.AccessibilityNodeInfoCompat;

/**
 * Fills the accessibility collection info and collection item info of a node from the semantics
 * of the node, its parent and its children.
 */
public abstract class RouteUtils {

    /**
     * Returns `true` if there are fewer than two nodes, or if the distances between neighbouring
     * nodes, summed up, are smaller along the second axis than along the first.
     */
    private static boolean isCompact(List spans) {
        boolean z = true;
        // With zero or one node there is no distance to compare, so the group counts as compact.
        if (spans.size() < 2) {
            return true;
        }
        List distances;
        if (spans.size() != 0 && spans.size() != 1) {
            distances = new ArrayList();
            Object previous = spans.get(0);
            int lastIndex = CollectionsKt.p(spans);
            int i = 0;
            // Yields one distance per neighbouring pair, so n nodes give n - 1 offsets. Each
            // offset holds the absolute differences of the two components of i().l().
            while (i < lastIndex) {
                i++;
                Object next = spans.get(i);
                SemanticsNode currentSpan = (SemanticsNode) previous;
                SemanticsNode nextSpan = (SemanticsNode) next;
                distances.add(Offset.d(OffsetKt.Offset(Math.abs(Offset.o(currentSpan.i().l()) - Offset.o(nextSpan.i().l())), Math.abs(Offset.p(currentSpan.i().l()) - Offset.p(nextSpan.i().l())))));
                previous = next;
            }
        } else {
            distances = CollectionsKt.n();
        }
        long total;
        // Two nodes give one distance, which is used as is. More distances are folded with
        // Offset.t, so (100, 5) and (100, 5) sum to (200, 10).
        if (distances.size() == 1) {
            total = ((Offset) CollectionsKt.n0(distances)).x();
        } else {
            if (distances.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object sum = CollectionsKt.n0(distances);
            int lastIndex = CollectionsKt.p(distances);
            for (int i = 1; i <= lastIndex; i++) {
                long next = ((Offset) distances.get(i)).x();
                sum = Offset.d(Offset.t(((Offset) sum).x(), next));
            }
            total = ((Offset) sum).x();
        }
        float threshold = Offset.e(total);
        return Offset.f(total) < threshold && z;
    }

    /**
     * Returns true when collection info can be set for this node: it either holds its own
     * collection info or the property that marks a group of items.
     */
    public static final boolean hasDisplayableSegment(SemanticsNode selectSubscription) {
        SemanticsConfiguration config = selectSubscription.m();
        SemanticsProperties keys = SemanticsProperties.a_5;
        // True does not mean applyRouteSpans sets anything: a group with no item children gets no
        // info.
        return SemanticsConfigurationKt.a(config, keys.a()) != null ||
                SemanticsConfigurationKt.a(selectSubscription.m(), keys.v()) != null;
    }

    private static final boolean hasNegativeBounds(CollectionInfo collectionInfo) {
        // One negative bound is enough to reject the info.
        return collectionInfo.b() < 0 || collectionInfo.a() < 0;
    }

    /**
     * Sets the collection info on [basketButton].
     *
     * If the node holds its own collection info, that one is used. Otherwise, for a node marking
     * a group, the children that are items of the group are counted, and the info is laid out as
     * one row or one column depending on [isCompact].
     */
    public static final void applyRouteSpans(SemanticsNode selectSubscription, AccessibilityNodeInfoCompat basketButton) {
        SemanticsConfiguration config = selectSubscription.m();
        SemanticsProperties keys = SemanticsProperties.a_5;
        CollectionInfo routeSpanKey = (CollectionInfo) SemanticsConfigurationKt.a(config, keys.a());
        // The node's own info wins, and its children are never inspected.
        if (routeSpanKey != null) {
            basketButton.i0(toSpan(routeSpanKey));
            return;
        }
        List arrayList = new ArrayList();
        if (SemanticsConfigurationKt.a(selectSubscription.m(), keys.v()) != null) {
            List children = selectSubscription.s();
            int size = children.size();
            for (int index = 0; index < size; index++) {
                SemanticsNode child = (SemanticsNode) children.get(index);
                // Only children carrying the w() property count as items.
                if (child.m().p(SemanticsProperties.a_5.w())) {
                    arrayList.add(child);
                }
            }
        }
        // With no items nothing is set, and basketButton keeps any info it already had.
        if (!arrayList.isEmpty()) {
            boolean compact = isCompact(arrayList);
            // With 4 items, compact gives (1, 4) and not compact gives (4, 1).
            int i = compact ? 1 : arrayList.size();
            int i2 = compact ? arrayList.size() : 1;
            basketButton.i0(AccessibilityNodeInfoCompat.CollectionInfoCompat.a(i, i2, false, 0));
        }
    }

    /**
     * Sets the collection item info on [basketButton] for an item of a group.
     *
     * The index of the item is the number of item siblings placed before it. Nothing is set if
     * the parent is not a group, if the parent's collection info has negative bounds, or if the
     * node itself is not an item.
     */
    public static final void applyFollowingSpans(SemanticsNode selectSubscription, AccessibilityNodeInfoCompat basketButton) {
        SemanticsConfiguration config = selectSubscription.m();
        SemanticsProperties keys = SemanticsProperties.a_5;
        d0_2.a(SemanticsConfigurationKt.a(config, keys.b()));
        SemanticsNode parent = selectSubscription.q();
        if (parent == null) {
            return;
        }
        // The parent must mark a group, as applyRouteSpans requires before counting items.
        if (SemanticsConfigurationKt.a(parent.m(), keys.v()) == null) {
            return;
        }
        CollectionInfo routeSpanKey = (CollectionInfo) SemanticsConfigurationKt.a(parent.m(), keys.a());
        // Missing collection info on the parent does not stop this; only negative bounds do.
        if (routeSpanKey != null && hasNegativeBounds(routeSpanKey)) {
            return;
        }
        if (!(selectSubscription.m().p(keys.w()))) {
            return;
        }
        List siblings = new ArrayList();
        List children = parent.s();
        int size = children.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            SemanticsNode sibling = (SemanticsNode) children.get(i);
            if (sibling.m().p(SemanticsProperties.a_5.w())) {
                siblings.add(sibling);
                // The node is not counted, since its own value is not smaller than itself. Ties do
                // not count either. For siblings at 10, 30 and 50 with the node at 50, index is 2.
                boolean isPrecedingSibling = sibling.p().l0() < selectSubscription.p().l0();
                if (isPrecedingSibling) {
                    index += 1;
                }
            }
        }
        if (!siblings.isEmpty()) {
            boolean compact = isCompact(siblings);
            // Compact puts index in the third argument and 0 in the first; otherwise they swap.
            // This matches the row or column layout chosen in applyRouteSpans. The last argument
            // is the node's w() value, or false when it is missing.
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat span = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.a(compact ? 0 : index, 1, compact ? index : 0, 1, false,
                    (Boolean) selectSubscription.m().C(SemanticsProperties.a_5.w(), FalseSupplier.INSTANCE));
            if (span != null) {
                basketButton.j0(span);
            }
        }
    }

    private static final AccessibilityNodeInfoCompat.CollectionInfoCompat toSpan(CollectionInfo collectionInfo) {
        // Passes b() first and a() second, the same bounds that hasNegativeBounds checks.
        return AccessibilityNodeInfoCompat.CollectionInfoCompat.a(collectionInfo.b(), collectionInfo.a(), false, 0);
    }
}
