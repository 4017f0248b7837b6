/*
 * g_2 subclass adding a visibility flag, an alignment and a level, each set by a plain setter.
 */
package widgets;

import nn0.g_2;

public class AlignedWidget extends g_2 {
    private boolean visible;

    /**
     * Stays null until setAlignment is called; visible starts false and level starts at 0.
     */
    private Alignment alignment;

    private int level;

    public Alignment getAlignment() {
        return this.alignment;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }
}
