/*
 * A snackbar's content: its message text, its action and its FeedbackType.
 */
package app.ui.components;

public interface SnackbarMessage {
    SnackbarAction getAction();

    String getMessage();

    FeedbackType getType();
}
