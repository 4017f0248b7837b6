package input;

import g2.l1_2;

/**
 * Adds onCancelPointerInput on top of the inherited l1_2 contract.
 */
public interface PointerInputHandler extends l1_2 {
    void onCancelPointerInput();
}
