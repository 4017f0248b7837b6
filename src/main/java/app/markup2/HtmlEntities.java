/*
 * Decodes one complete HTML character reference. Numeric forms in decimal or hex become the
 * matching code point. Named forms are looked up in a table read once from a classpath properties
 * file. Anything unrecognized is returned as given, and the static table is only read after
 * loading.
 */
package app.markup2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class HtmlEntities {
    /**
     * Filled during class initialization, so a read failure surfaces as
     * ExceptionInInitializerError on first use of the class.
     */
    private static final Map entities = loadEntities();

    public static String unescape(String text) {
        String replacement = text;
        // Input not both starting with "&" and ending with ";" comes back unchanged, e.g. "&amp".
        if (!replacement.startsWith("&") || !replacement.endsWith(";")) {
            return replacement;
        }
        // Drops the leading "&" and the trailing ";", so "&amp;" yields "amp".
        String name = text.substring(1, text.length() - 1);
        if (name.startsWith("#")) {
            String content = name.substring(1);
            // Only an x or X right after "#" selects base 16; "&#x;" leaves an empty string, which
            // parseInt rejects, giving U+FFFD.
            boolean allowHex = content.startsWith("x") || content.startsWith("X");
            String stringValue = allowHex ? content.substring(1) : content;
            int radix = allowHex ? 16 : 10;
            try {
                // "&#x41;" parses 41 in base 16 to 65 and "&#65;" parses base 10 to 65; both give
                // "A".
                int codePoint = Integer.parseInt(stringValue, radix);
                // Zero maps to U+FFFD here; a negative value or one above 0x10FFFF makes
                // Character.toChars throw, so "&#1114112;" also yields U+FFFD.
                return codePoint == 0 ? "\ufffd" : new String(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                return "\ufffd";
            }
        }
        String substring = (String) entities.get(name);
        // Unknown names return the full original text, so "&bogus;" stays "&bogus;".
        if (substring == null) {
            return replacement;
        }
        return substring;
    }

    private static Map loadEntities() {
        Map map2 = new HashMap();
        InputStream inputStream = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        Charset charset = StandardCharsets.UTF_8;
        try {
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
                while (true) {
                    String it = bufferedReader.readLine();
                    if (it == null) {
                        break;
                    } else if (it.length() != 0) {
                        // Each non-empty line has the form name=value.
                        int index = it.indexOf("=");
                        // Splitting at the first "=" lets a value contain "=": "a=b=c" stores
                        // "b=c" under "a", and a repeated name keeps its last value.
                        String name = it.substring(0, index);
                        String value = it.substring(index + 1);
                        map2.put(name, value);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
        // Added after the file is read, so this entry replaces any NewLine line from the file.
        map2.put("NewLine", "\n");
        return map2;
    }
}
