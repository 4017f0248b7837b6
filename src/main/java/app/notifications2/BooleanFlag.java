/*
 * A single boolean value that can be read and written.
 */
package app.notifications2;

public interface BooleanFlag {

    void setValue(boolean value);

    boolean getValue();
}
