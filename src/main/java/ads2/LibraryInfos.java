/*
 * Exposes one shared AdTemplate built from fixed string literals, through both a public field and
 * a getter.
 */
package ads2;

public abstract class LibraryInfos {

    public static final AdTemplate info = new AdTemplate("TEMPLATE_ID", "URL", "Title", "Subtitle", "Disclaimer", "BackgroundColor", "Image");

    public static final AdTemplate getInfo() {
        return info;
    }
}
