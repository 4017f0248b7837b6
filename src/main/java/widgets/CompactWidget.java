/*
 * Empty g_2 subclass that adds no members of its own.
 */
package widgets;

import nn0.g_2;

public class CompactWidget extends g_2 {
}
