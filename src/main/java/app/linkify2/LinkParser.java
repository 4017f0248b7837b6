/*
 * Contract for finding a LinkSpan around a position, bounded by contentStart.
 */
package app.linkify2;

import app.linkify.LinkSpan;

public interface LinkParser {
    LinkSpan parse(CharSequence text, int position, int contentStart);
}
