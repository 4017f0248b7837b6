/*
 * Keeps a single c_2 value, built once from the name java.lang.Class, and returns it to callers.
 */
package app.types;

import dk0.c_2;

public abstract class JavaLangClassIds {
    private static final c_2 JAVA_LANG_CLASS = new c_2("java.lang.Class");

    public static final c_2 getClassId() {
        return JAVA_LANG_CLASS;
    }
}
