/*
 * Read-only view of four boolean JSON adapter settings: lenient, null-safe, non-null and indent.
 */
package app.network.options;

public interface JsonAdapterOptions {

    boolean isLenient();

    boolean isNullSafe();

    boolean isNonNull();

    boolean isIndent();
}
