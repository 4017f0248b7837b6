/*
 * Stateless singleton that forwards ViewStructure child creation, sizing and id calls to the
 * platform.
 */
package app.autofill;

import android.view.ViewStructure;

import org.jetbrains.annotations.NotNull;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    private ViewStructureHelper() {
    }

    /**
     * Returns the index of the first of the i children added; newChild must then be called with
     * indices in that range.
     */
    public final int addChildCount(@NotNull ViewStructure viewStructure, int i) {
        return viewStructure.addChildCount(i);
    }

    public final ViewStructure newChild(@NotNull ViewStructure viewStructure, int i) {
        return viewStructure.newChild(i);
    }

    /**
     * Arguments pass straight through as left, top, scrollX, scrollY, width and height.
     */
    public final void setDimens(@NotNull ViewStructure viewStructure, int i, int i2, int i3, int i4, int i5, int i6) {
        viewStructure.setDimens(i, i2, i3, i4, i5, i6);
    }

    /**
     * Passes the resource id and its package, type and entry name strings unchanged.
     */
    public final void setId(@NotNull ViewStructure viewStructure, int i, String str, String str2, String str3) {
        viewStructure.setId(i, str, str2, str3);
    }
}
