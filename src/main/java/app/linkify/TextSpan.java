/*
 * A text region given by begin and end index, end exclusive.
 */
package app.linkify;

public interface TextSpan {

    int getBeginIndex();

    int getEndIndex();
}
