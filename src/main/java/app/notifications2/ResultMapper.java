/*
 * Converts a c0_2 flow into a g_2 value.
 */
package app.notifications2;

import pl0.c0_2;
import pl0.g_2;

public interface ResultMapper {

    g_2 map(c0_2 flow);
}
