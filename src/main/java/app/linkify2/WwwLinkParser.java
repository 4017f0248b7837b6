package app.linkify2;

import app.linkify.LinkSpan;
import app.linkify.LinkType2;

public class WwwLinkParser implements LinkParser {
    /**
     * At contentStart the match starts at position; otherwise the preceding character must pass
     * isWwwDomainChar or the result is -1.
     */
    private static int checkWwwBoundary(CharSequence text, int position, int contentStart) {
        if (position == contentStart) return position;
        return isWwwDomainChar(text.charAt(position - 1)) ? position : -1;
    }

    /**
     * Keeps the domain only if a dot lies strictly between 'from' and the returned end index.
     */
    private static int findWwwDomainEnd(CharSequence text, int from) {
        int domainEnd = LinkCharacters.findDomainEnd(text, from);
        if (domainEnd == -1) return -1;
        int dotPos = -1;
        for (int i = domainEnd; --i > from; ) {
            if (text.charAt(i) == '.' && i > from) {
                dotPos = i;
                break;
            }
        }
        return dotPos == -1 ? -1 : domainEnd;
    }

    private static boolean isWwwDomainChar(char c) {
        return c != '.' && !LinkCharacters.isLetter(c);
    }

    private static boolean isWwwPrefix(CharSequence text, int position) {
        return text.charAt(position + 1) == 'w'
                && text.charAt(position + 2) == 'w'
                && text.charAt(position + 3) == '.';
    }

    @Override
    public LinkSpan parse(CharSequence text, int position, int contentStart) {
        // Needs "ww." after position plus one more character, so the prefix reads stay in range;
        // the character at position is not checked here.
        if (position + 4 >= text.length() || !isWwwPrefix(text, position)) return null;
        int startPos = checkWwwBoundary(text, position, contentStart);
        if (startPos == -1) return null;
        int domainEnd = findWwwDomainEnd(text, position + 4);
        if (domainEnd == -1) return null;
        return new Link2(LinkType2.WWW, startPos, domainEnd + 1);
    }
}
