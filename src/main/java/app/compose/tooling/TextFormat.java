/*
 * Lists three text formats, plain, HTML and Markdown, and keeps a cached entries list.
 */
package app.compose.tooling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextFormat {
    PLAIN,
    HTML,
    MARKDOWN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
