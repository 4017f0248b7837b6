/*
 * Callback that receives an identifier together with new x and y coordinates.
 */
package app.events;

public interface PositionListener {
    void onPositionChanged(String id, float x, float y);
}
