package app.version

import requirements.RequirementTable

/**
 * A list of requirements read from a [RequirementTable].
 */
class RequirementList private constructor(
    private val requirements: List<*>,
) {
    
    companion object Factory {
        
        /**
         * One shared instance is returned for every empty table, so empty lists are not allocated
         * again.
         */
        private val empty = RequirementList(requirements = emptyList<Any?>())
        
        /**
         * Returns an empty [RequirementList].
         */
        fun empty(): RequirementList = empty
        
        /**
         * Creates a [RequirementList] from the given table.
         *
         * @param table a table of requirements
         * @return a requirement list
         */
        fun fromTable(table: RequirementTable): RequirementList = if (table.requirementCount == 0) {
            // A zero count returns the shared empty list without reading the table's requirement
            // list.
            empty()
        } else {
            val requirements = table.requirementList
            RequirementList(requirements = requirements)
        }
    }
}
