/*
 * Holds a single static zero-length mapper array, which has no elements that could change, so
 * every caller can share it.
 */
package app.collect;

import app.mapping.ExtendedValueMapper;

public abstract class EmptyArrays {

    public static final ExtendedValueMapper[] EMPTY = new ExtendedValueMapper[0];
}
