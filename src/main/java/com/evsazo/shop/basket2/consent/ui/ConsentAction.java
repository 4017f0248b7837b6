/*
 * Models the two choices the consent screen offers. Each is a final nested class with a private
 * constructor and one shared instance, so callers can compare actions by reference or by type.
 */
package com.evsazo.shop.basket2.consent.ui;

/**
 * A model that represents the action user can take on the consent screen
 */
public interface ConsentAction {

  /**
   * Declining, then closing. equals accepts any instance of this class, not only the shared one.
   */
  final class DeclineAndClose implements ConsentAction {
    public static final ConsentAction.DeclineAndClose instance = new ConsentAction.DeclineAndClose();

    private DeclineAndClose() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ConsentAction.DeclineAndClose)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A fixed constant keeps hashCode consistent with equals, which treats every instance of
      // this class as equal.
      return 1449257041;
    }

    @Override
    public String toString() {
      return "DeclineAndClose";
    }
  }

  /**
   * Consenting, then closing. It is built like DeclineAndClose but has its own fixed hash and
   * name.
   */
  final class ConsentAndClose implements ConsentAction {
    public static final ConsentAction.ConsentAndClose instance = new ConsentAction.ConsentAndClose();

    private ConsentAndClose() {}

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ConsentAction.ConsentAndClose)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return -1591942795;
    }

    @Override
    public String toString() {
      return "ConsentAndClose";
    }
  }
}
