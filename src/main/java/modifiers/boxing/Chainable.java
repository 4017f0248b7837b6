/*
 * Single-method interface that returns the next Chainable in a chain.
 */
package modifiers.boxing;

public interface Chainable {
    Chainable next();
}
