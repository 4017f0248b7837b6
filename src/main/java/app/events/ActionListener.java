package app.events;

/**
 * Implementers also inherit onValueChanged and the SolvoVel contract from
 * ToggleListener.
 */
public interface ActionListener extends ToggleListener {
    void onAction(FilterUiModel.FilterContent.Basic basic);
}
