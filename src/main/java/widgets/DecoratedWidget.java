/*
 * Empty f_2 subclass that adds no members of its own.
 */
package widgets;

import nn0.f_2;

public class DecoratedWidget extends f_2 {
}
