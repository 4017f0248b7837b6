/*
 * A text span that also reports which kind of link it covers.
 */
package app.linkify;

public interface LinkSpan extends TextSpan {

    LinkType2 getType();
}
