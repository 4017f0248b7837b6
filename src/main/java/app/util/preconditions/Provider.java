/*
 * Declares a single method, get2, that returns an Object.
 */
package app.util.preconditions;

public interface Provider {
	    Object get2();
}
