/*
 * Immutable pair of begin and end indexes implementing TextSpan; both are set once in the
 * constructor, are not checked against each other, and appear in toString.
 */
package app.linkify2;

import app.linkify.TextSpan;

public class Span implements TextSpan {
    private final int beginIndex;
    private final int endIndex;

    public Span(int beginIndex, int endIndex) {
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
    public String toString() {
        return "Span{" +
                "beginIndex=" + beginIndex +
                ", endIndex=" + endIndex +
                '}';
    }
}
