/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.net.tls;

public abstract class TlsBase {
}
