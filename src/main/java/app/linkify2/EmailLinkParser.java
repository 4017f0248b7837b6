/*
 * Detects an email address around an '@' by scanning backward for the local part and forward for
 * the domain, then reports the covered range as an EMAIL Link2. parse runs the backward scan first
 * and returns null as soon as either scan yields -1; the two helpers share no state beyond the
 * text. The requireTld flag, fixed at construction, decides whether a domain without an inner dot
 * is rejected.
 */
package app.linkify2;

import app.linkify.LinkSpan;
import app.linkify.LinkType2;

public class EmailLinkParser implements LinkParser {
    private final boolean requireTld;

    public EmailLinkParser(boolean requireTld) {
        this.requireTld = requireTld;
    }

    private int findLocalPartStart(CharSequence text, int from, int limit) {
        int start = -1;
        // Starts true so that a dot right before the '@', or two dots in a row, stops the scan;
        // start only moves on a local character, so a leading dot is never included.
        boolean dotPending = true;
        for (int i = from; i >= limit; ) {
            char c = text.charAt(i);
            if (isLocalChar(c)) {
                start = i;
                dotPending = false;
            } else if (c == '.' && !dotPending) {
                dotPending = true;
            } else {
                break;
            }
            i--;
        }
        return start;
    }

    private int findDomainEnd(CharSequence text, int from) {
        int lastValid = -1;
        boolean labelStart = true;
        boolean lastAlphanum = false;
        int tldDotPos = -1;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (labelStart) {
                // Each label must begin with a letter or digit, so a leading hyphen or an empty
                // label between dots ends the domain.
                if (!isAlphanumeric(c)) break;
                lastValid = i;
                labelStart = false;
                lastAlphanum = true;
            } else if (c == '.') {
                if (!lastAlphanum) break;
                // Only the first dot is recorded; with requireTld a letter or digit must follow
                // it, so "host." is rejected while "ex.com" passes.
                if (tldDotPos == -1) tldDotPos = i;
                labelStart = true;
            } else if (c == '-') {
                labelStart = false;
                lastAlphanum = false;
            } else if (isAlphanumeric(c)) {
                lastValid = i;
                labelStart = false;
                lastAlphanum = true;
            } else {
                break;
            }
        }
        if (requireTld && (tldDotPos == -1 || tldDotPos > lastValid)) return -1;
        return lastValid;
    }

    private boolean isLocalChar(char c) {
        return LinkCharacters.isLetter(c) || LinkCharacters.isDigit(c)
                || c == '!' || c == '#' || c == '$' || c == '%' || c == '&' || c == '\''
                || c == '*' || c == '+' || c == '-' || c == '/'
                || c == '=' || c == '?' || c == '^' || c == '_' || c == '`'
                || c == '{' || c == '|' || c == '}' || c == '~';
    }

    private boolean isAlphanumeric(char c) {
        return LinkCharacters.isLetter(c) || LinkCharacters.isDigit(c);
    }

    @Override
    public LinkSpan parse(CharSequence text, int atPosition, int contentStart) {
        int localStart = findLocalPartStart(text, atPosition - 1, contentStart);
        if (localStart == -1) return null;
        int domainEnd = findDomainEnd(text, atPosition + 1);
        if (domainEnd == -1) return null;
        return new Link2(LinkType2.EMAIL, localStart, domainEnd + 1);
    }
}
