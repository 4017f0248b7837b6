/*
 * Holds one detected link: its LinkType2 plus begin and end indexes, fixed at construction and
 * exposed through the LinkSpan getters. The parsers in this package pass the index just past the
 * last matched character as endIndex, so the range is half-open; an address covering indexes 0 to
 * 9 is stored as 0 and 10.
 */
package app.linkify2;

import app.linkify.LinkSpan;
import app.linkify.LinkType2;

public class Link2 implements LinkSpan {
    private final LinkType2 type;
    private final int beginIndex;
    private final int endIndex;

    public Link2(LinkType2 type, int beginIndex, int endIndex) {
        this.type = type;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
    }

    @Override
    public int getBeginIndex() {
        return beginIndex;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public LinkType2 getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Link{" +
                "type=" + getType() +
                ", beginIndex=" + beginIndex +
                ", endIndex=" + endIndex +
                '}';
    }
}
