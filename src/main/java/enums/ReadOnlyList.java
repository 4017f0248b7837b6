package enums;

import java.util.List;

/**
 * Combines java.util.List with ri0.a_2 and declares no members of its own.
 */
public interface ReadOnlyList extends List, ri0.a_2 {
}
