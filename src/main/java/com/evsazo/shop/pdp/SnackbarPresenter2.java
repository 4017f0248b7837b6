/*
 * Defines a snackbar contract with plain, success and failure variants, plus static helpers that
 * fill in omitted action and duration arguments before calling the matching presenter method.
 */
package com.evsazo.shop.pdp;

import text.FormattedText;

/**
 * Presents snackbar messages with an optional action.
 */
public interface SnackbarPresenter2 {
  void show(
      FormattedText message,
      SnackbarSpec.SnackbarAction action,
      SnackbarSpec.SnackbarDuration duration);

  void showSuccess(
      FormattedText message,
      SnackbarSpec.SnackbarAction action,
      SnackbarSpec.SnackbarDuration duration);

  void showFailure(
      FormattedText message,
      SnackbarSpec.SnackbarAction action,
      SnackbarSpec.SnackbarDuration duration);

  /**
   * Helpers take the same arguments plus a bit mask of omitted parameters and a handler argument.
   */
  public abstract class DefaultImpls {
    public static void showFailure$default(
        SnackbarPresenter2 snackbarPresenter2,
            FormattedText formattedText,
        SnackbarSpec.SnackbarAction snackbarAction,
        SnackbarSpec.SnackbarDuration snackbarDuration,
        int mask,
        Object handler) {
      // A non-null handler is never accepted; the helper throws instead of showing anything.
      if (handler == null) {
        // Bit 2 marks the action as omitted, so it becomes null; mask 6 resets both action and
        // duration.
        if ((mask & 2) != 0) {
          snackbarAction = null;
        }
        // Bit 4 marks the duration as omitted and defaults it to Short.
        if ((mask & 4) != 0) {
          snackbarDuration = SnackbarSpec.SnackbarDuration.Short;
        }
        snackbarPresenter2.showFailure(formattedText, snackbarAction, snackbarDuration);
      } else {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: showFailure");
      }
    }

    public static void showSuccess$default(
        SnackbarPresenter2 snackbarPresenter2,
            FormattedText formattedText,
        SnackbarSpec.SnackbarAction snackbarAction,
        SnackbarSpec.SnackbarDuration snackbarDuration,
        int mask,
        Object handler) {
      // Same mask rules as showFailure$default.
      if (handler == null) {
        if ((mask & 2) != 0) {
          snackbarAction = null;
        }
        if ((mask & 4) != 0) {
          snackbarDuration = SnackbarSpec.SnackbarDuration.Short;
        }
        snackbarPresenter2.showSuccess(formattedText, snackbarAction, snackbarDuration);
      } else {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: showSuccess");
      }
    }
  }
}
