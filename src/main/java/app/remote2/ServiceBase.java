/*
 * An empty abstract base class with no members or behaviour of its own.
 */
package app.remote2;

public abstract class ServiceBase {
}
