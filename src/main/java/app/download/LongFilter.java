/*
 * Declares a test that reports whether a long id counts as new.
 */
package app.download;

public interface LongFilter {
    boolean isNew(long id);
}
