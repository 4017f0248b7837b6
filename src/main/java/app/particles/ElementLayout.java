/*
 * Abstract contract: report visibility, and measure from a size, a PartyConfig and a Rect into a
 * List.
 */
package app.particles;

import android.graphics.Rect;

import party.PartyConfig;

import java.util.List;

public abstract class ElementLayout {
    public abstract boolean isVisible();

    public abstract List measure(float size, PartyConfig context, Rect view);
}
