/*
 * Keeps autofill fields in an insertion-ordered map and looks up an entry when a field changes.
 */
package app.autofill;

import androidx.appcompat.widget.d0_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class AutofillState {

    private final Map fields = new LinkedHashMap();

    public final Map getFields() {
        return this.fields;
    }

    public final Unit onFieldChanged(int i, String str) {
        // The int id is autoboxed to an Integer for the lookup.
        d0_2.a(this.fields.get(i));
        return null;
    }
}
