package select

import app.text.l0_2
import r1.r2_2
import z2.v_2
import z2.w_2

/**
 * Provides styling that's common across all of Select.
 */
object SelectStyles {
    val defaultFontSize: Long = w_2.f(12)

    val selectLogoReplacement =
        StylingReplacement("[select-logo]", "Select")
    /**
     * This is the only replacement that sets a color.
     */
    val greenHeartReplacement =
        StylingReplacement(
            "[green-heart]",
            "\uD83D\uDC9A",
            color = r2_2.i(r2_2.b.g())
        )

    fun l0_2.colorOverride(
        color: r2_2?
    ): l0_2 {
        // A null color returns the receiver unchanged, so a replacement without a color keeps the
        // base style's color.
        return if (color == null) {
            this
        } else {
            l0_2.g(
                this, color.A(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
        }
    }

    fun l0_2.fontSizeOverride(
        fontSize: v_2?
    ): l0_2 {
        // A null size returns the receiver unchanged, keeping the base font size.
        return if (fontSize == null) {
            this
        } else {
            l0_2.g(
                this, 0L, fontSize.l(), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777213, null
            )
        }
    }
}
