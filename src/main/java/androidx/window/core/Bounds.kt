/*
 * Holds four integer edges as immutable values, converts to and from an Android Rect, and compares
 * by value, so equal edges give equal objects and equal hash codes.
 */
package androidx.window.core

import android.graphics.Rect

/**
 * Represents the boundaries of an area.
 */
public class Bounds(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {

    /**
     * Copies the four edges now, so later changes to the passed Rect do not affect these Bounds.
     */
    public constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    public fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    public override fun hashCode(): Int {
        // For Bounds(1, 2, 3, 4) this folds to ((1*31+2)*31+3)*31+4 = 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    public override fun toString(): String {
        return "${Bounds::class.java.simpleName} { " +
            "[$left,$top,$right,$bottom] }"
    }
}
