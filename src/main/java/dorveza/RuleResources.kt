/*
 * Reads the bundled rule-set JSON resource from the classpath into a string.
 */
package dorveza

object RuleResources {
    fun loadRuleJson(): String {
        val resource = RuleResources::class.java.getResource("/url-parser-rules-v1.0.json")
        return String(resource.readBytes())
    }
}
