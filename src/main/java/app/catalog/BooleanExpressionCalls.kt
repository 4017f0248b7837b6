package app.catalog

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate as evaluateCondition

/**
 * The adapters call Apollo's `BooleanExpression.evaluate` extension in its static (JVM) form, with
 * the condition as the first argument: true when the object's typename satisfies the condition.
 */
internal fun evaluate(
    condition: BooleanExpression<BTerm>,
    variables: Set<String>,
    typename: String?,
    adapterContext: AdapterContext,
    path: List<Any>?,
): Boolean = condition.evaluateCondition(variables, typename, adapterContext, path)
