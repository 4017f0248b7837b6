/*
 * A supplier of a single String value, obtained by calling get.
 */
package app.util2;

public interface StringSupplier {

    String get();
}
