/*
 * Enumerates the three kinds of link the linkifier can detect.
 */
package app.linkify;

public enum LinkType2 {
    URL,
    EMAIL,
    WWW
}
