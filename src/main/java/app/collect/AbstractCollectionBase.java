/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.collect;

public abstract class AbstractCollectionBase {

}
