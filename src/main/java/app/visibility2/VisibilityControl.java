/*
 * Single-method contract whose setVisible receives a boolean visibility state.
 */
package app.visibility2;

public interface VisibilityControl {

    void setVisible(boolean isVisible);
}
