/*
 * Declares an empty abstract base type with no members or behavior.
 */
package markdown.table;

public abstract class TableParserBase {

}
