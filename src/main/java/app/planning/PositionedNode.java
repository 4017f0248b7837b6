/*
 * Interface exposing a node's count, depth, index, size, validity, parent value and owning
 * ProcessorSession.
 */
package app.planning;

public interface PositionedNode {
    public abstract int getCount();

    public abstract int getDepth();

    public abstract on0.h_2 getParent();

    public abstract ProcessorSession getOwner();

    int getIndex();

    int getSize();

    boolean isValid();
}
