/*
 * Decides whether an interface member is an override of equals(Object), toString() or hashCode(),
 * judging only by its name and value parameters.
 */
package brabenor

// True when the only value parameter is typed as java.lang.Object.
private fun TitleParser.hasObjectParameter(): Boolean {
    // A single parameter that is not a ClassType returns false.
    val parametrs = valueParameters.singleOrNull()?.type as? ClassType ?: return false
    return parametrs.classifier?.let { classifier ->
        classifier is ClassDescriptor && classifier.qualifiedName?.asString() == "java.lang.Object"
    }  ?: false
}

private fun TitleParser.isObjectMethodOverride(): Boolean {
    // Any other name is never an Object override.
    return when(name.asString()) {
        "equals" -> hasObjectParameter()
        "toString", "hashCode" -> valueParameters.isEmpty()
        else -> false
    }
}

fun TopSummary.isObjectOverride(): Boolean {
    return containingType.isInterface && this is TitleParser && isObjectMethodOverride()
}
