/*
 * Kotlin-style collection helpers. filterNotNull copies the non-null entries of a list.
 * joinToString writes prefix, elements, separators, an optional truncation marker and postfix into
 * a StringBuilder, and the $default variant fills in unset arguments from a bit mask. Element text
 * comes from the transform when one is given, otherwise from the element's type.
 */
package text;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class JoinUtils {
    /**
     * A non-null transform wins and its result is cast to CharSequence. Otherwise null and
     * CharSequence go straight to append (null is written as "null"), a Character is appended as
     * one char, and anything else goes through String.valueOf.
     */
    private static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

    /**
     * Presized to the input size; order is kept and the input list is not changed. An empty list
     * gives an empty list.
     */
    public static final List filterNotNull(List collection) {
        ArrayList result = new ArrayList<>(collection.size());
        int size = collection.size();
        for (int i = 0; i < size; i++) {
            Object obj = collection.get(i);
            if (obj != null) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * count rises before the checks, so the separator is written before the limit break. For [a,
     * b, c] with limit 2, separator ", " and truncated "...", the output is "a, b, ...". A
     * negative limit means no limit. Limit 0 on a non-empty list gives only prefix, truncated and
     * postfix, and an empty list never gets truncated.
     */
    private static final Appendable joinToAppendable(List list, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
        try {
            appendable.append(prefix);
            int size = list.size();
            int count = 0;
            for (int index = 0; index < size; index++) {
                Object element = list.get(index);
                count++;
                if (count > 1) {
                    appendable.append(separator);
                }
                if (limit >= 0 && count > limit) {
                    break;
                }
                appendElement(appendable, element, transform);
            }
            // Reached with count above limit only when the loop broke early, because a full pass
            // ends with count equal to the size.
            if (limit >= 0 && count > limit) {
                appendable.append(truncated);
            }
            appendable.append(postfix);
            return appendable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String joinToString(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
        // The cast holds because joinToAppendable returns the same StringBuilder it was given.
        return ((StringBuilder) joinToAppendable(list, new StringBuilder(), separator, prefix, postfix, limit, truncated, transform)).toString();
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public static String joinToString$default(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        // Bits map as 1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1 (no limit), 16
        // truncated "..." and 32 transform null. For example, mask 40 clears the limit and the
        // transform and keeps the caller's other values.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        // Starts at the default and takes the caller's value only when bit 16 is clear.
        CharSequence truncatedOrDefault = "...";
        if ((mask & 2) != 0) {
            prefix = "";
        }
        CharSequence postfixOrDefault = postfix;
        if ((mask & 4) != 0) {
            postfixOrDefault = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) == 0) {
            truncatedOrDefault = truncated;
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return joinToString(list, separator, prefix, postfixOrDefault, limit, truncatedOrDefault, transform);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception escape. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
