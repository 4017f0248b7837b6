/*
 * isPinned returns isEnabledByDefault, which is false unless a subclass overrides it.
 */
package app.sort;

public abstract class DefaultEnabledCheck extends SortableNode {
    @Override
    public boolean isPinned() {
        return isEnabledByDefault();
    }

    public boolean isEnabledByDefault() {
        return false;
    }
}
