/*
 * Splits a character sequence into consecutive spans, alternating plain text with detected links.
 * findLinks returns a lazy Iterable. Each of its iterators pairs a SpanIterator, which fills the
 * gaps with plain Span objects, with a LinkScanIterator, which walks the text and hands each
 * trigger character to a parser that may return a link. Parsers are created once by LinkifyBuilder
 * for the enabled types, and each scan resumes at the end of the last link found.
 */
package app.linkify;

import app.linkify2.EmailLinkParser;
import app.linkify2.LinkParser;
import app.linkify2.Span;
import app.linkify2.UrlLinkParser;
import app.linkify2.WwwLinkParser;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class Linkifier {

    /**
     * Each parser is null when its type was disabled in the builder; scannerFor passes that null
     * on, so the scan skips that character.
     */
    private final LinkParser emailScanner;
    private final LinkParser wwwScanner;
    private final LinkParser urlScanner;

    private Linkifier(
            UrlLinkParser urlScanner,
            WwwLinkParser wwwScanner,
            EmailLinkParser emailScanner) {
        this.urlScanner = urlScanner;
        this.wwwScanner = wwwScanner;
        this.emailScanner = emailScanner;
    }

    public static LinkifyBuilder builder() {
        return new LinkifyBuilder();
    }

    /**
     * Maps the character at the scan position to a parser: ':' for URLs, 'w' for www links and '@'
     * for e-mail; any other character returns null.
     */
    private LinkParser scannerFor(char trigger) {
        switch (trigger) {
            case ':':
                return urlScanner;
            case 'w':
                return wwwScanner;
            case '@':
                return emailScanner;
            default:
                return null;
        }
    }

    /**
     * Rejects null at once rather than on first iteration; each iterator() call starts an
     * independent scan from index 0.
     */
    public Iterable findLinks(final CharSequence input) {
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }
        return new Iterable() {
            @Override
            public Iterator iterator() {
                return new SpanIterator(input, new LinkScanIterator(input));
            }
        };
    }

    /**
     * Holds at most one link fetched ahead in pendingLink, while position marks how much text has
     * been returned; an empty text yields no spans at all.
     */
    private class SpanIterator implements Iterator {

        private final CharSequence text;
        private final LinkScanIterator linkIterator;
        private LinkSpan pendingLink;
        private int position;

        public SpanIterator(CharSequence text, LinkScanIterator linkIterator) {
            pendingLink = null;
            position = 0;
            this.text = text;
            this.linkIterator = linkIterator;
        }

        private TextSpan emitSpan(int endIndex) {
            Span span = new Span(position, endIndex);
            position = endIndex;
            return span;
        }

        @Override
        public TextSpan next() {
            if (!hasNext())
                throw new NoSuchElementException();
            // A new link is fetched only after the previous one was returned; when none remain,
            // the rest of the text goes out as one span.
            if (pendingLink == null) {
                if (linkIterator.hasNext()) {
                    pendingLink = linkIterator.next();
                } else {
                    return emitSpan(text.length());
                }
            }
            if (position < pendingLink.getBeginIndex()) {
                return emitSpan(pendingLink.getBeginIndex());
            } else {
                TextSpan result = pendingLink;
                position = result.getEndIndex();
                pendingLink = null;
                return result;
            }
        }

        @Override
        public boolean hasNext() {
            return position < text.length();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    /**
     * position is the next index to test, searchEnd is the end of the last link found (0 before
     * any), and nextLink is a link found but not yet returned.
     */
    private class LinkScanIterator implements Iterator {

        private final CharSequence text;
        private int position;
        private int searchEnd;
        private LinkSpan nextLink;

        public LinkScanIterator(CharSequence text) {
            nextLink = null;
            position = 0;
            searchEnd = 0;
            this.text = text;
        }

        /**
         * Returns early while a link is buffered, so repeated hasNext calls never skip one.
         */
        private void advance() {
            if (nextLink != null) {
                return;
            }
            LinkSpan link;
            for (int length = text.length(); position < length; position++) {
                LinkParser linkScanner =
                        Linkifier.this.scannerFor(text.charAt(position));
                if (linkScanner == null) {
                    continue;
                }
                link = linkScanner.parse(text, position, searchEnd);
                if (link == null) {
                    continue;
                }
                nextLink = link;
                // Scanning resumes at the link's end, and the next parse receives that end as
                // searchEnd.
                searchEnd =
                        position =
                                link.getEndIndex();
                break;
            }

        }

        /**
         * Relies on hasNext to run advance, then clears the buffer so the following advance scans
         * on.
         */
        @Override
        public LinkSpan next() {
            if (!hasNext())
                throw new NoSuchElementException();
            LinkSpan link = nextLink;
            nextLink = null;
            return link;
        }

        @Override
        public boolean hasNext() {
            advance();
            return nextLink != null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static class LinkifyBuilder {

        private Set linkTypes;
        private boolean strictEmail;

        private LinkifyBuilder() {
            linkTypes = EnumSet.allOf(LinkType2.class);
            strictEmail = true;
        }

        /**
         * Only enabled types get a parser; EmailLinkParser also receives the strictEmail setting,
         * which defaults to true.
         */
        public Linkifier build() {
            UrlLinkParser urlScanner =
                    linkTypes.contains(LinkType2.URL) ? new UrlLinkParser() : null;
            WwwLinkParser wwwScanner =
                    linkTypes.contains(LinkType2.WWW) ? new WwwLinkParser() : null;
            EmailLinkParser emailScanner =
                    linkTypes.contains(LinkType2.EMAIL) ? new EmailLinkParser(strictEmail) : null;
            return new Linkifier(urlScanner, wwwScanner, emailScanner);
        }

        public LinkifyBuilder setLinkTypes(Set linkTypes) {
            if (linkTypes == null) {
                throw new NullPointerException("linkTypes must not be null");
            }
            // Copies the set, so later changes by the caller have no effect; an empty set finds no
            // links, and non-empty text comes back as one plain span.
            this.linkTypes = new HashSet(linkTypes);
            return this;
        }
    }
}
