/*
 * Recognises a scheme-style URL at a position followed by "//": it scans backward from the
 * position for the scheme and forward, through LinkCharacters.findDomainEnd, for the authority. It
 * returns a URL Link2 covering both, or null when any step fails.
 */
package app.linkify2;

import app.linkify.LinkSpan;
import app.linkify.LinkType2;

public class UrlLinkParser implements LinkParser {
    private int findSchemeStart(CharSequence text, int from, int limit) {
        int schemeStart = -1;
        int consecutiveLetters = -1;
        int schemeEnd = -1;
        for (int i = from; i >= limit; i--) {
            char c = text.charAt(i);
            if (LinkCharacters.isAsciiLetter(c)) {
                consecutiveLetters = i;
            } else if (LinkCharacters.isAsciiDigit(c)) {
                schemeEnd = i;
            } else if (!isSchemeChar(c)) {
                break;
            }
        }
        if (consecutiveLetters > 0 && consecutiveLetters - 1 == schemeEnd) {
            schemeStart = -1;
        } else {
            schemeStart = consecutiveLetters;
        }
        return schemeStart;
    }

    private static boolean isSchemeChar(char c) {
        return c == '+' || c == '-' || c == '.';
    }

    @Override
    public LinkSpan parse(CharSequence text, int position, int contentStart) {
        int length = text.length();
        // Requires at least one character after the two slashes before anything else is read.
        if (position + 3 >= length
                || text.charAt(position + 1) != '/'
                || text.charAt(position + 2) != '/') {
            return null;
        }
        int schemeStart = findSchemeStart(text, position - 1, contentStart);
        if (schemeStart == -1) return null;
        int authorityEnd = LinkCharacters.findDomainEnd(text, position + 3);
        if (authorityEnd == -1) return null;
        return new Link2(LinkType2.URL, schemeStart, authorityEnd + 1);
    }
}
