/*
 * Holds one label string, set in the constructor and returned by getLabel.
 */
package app.features;

import nn0.g_2;

public class NamedItem extends g_2 {

    private String label;

    public NamedItem(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
