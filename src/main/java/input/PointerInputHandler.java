package input;

import androidx.compose.ui.node.PointerInputModifierNode;

/**
 * Adds onCancelPointerInput on top of the inherited PointerInputModifierNode contract.
 */
public interface PointerInputHandler extends PointerInputModifierNode {
    void onCancelPointerInput();
}
