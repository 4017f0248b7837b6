/*
 * Builds a SpecificationsSummaryState from a Specification and a no-argument Function0.
 */
package app.modules;

import kotlin.jvm.functions.Function0;

import specification.model.Specification;
import ui.state.SpecificationsSummaryState;

public interface ModuleFactory {

    SpecificationsSummaryState createModule(Specification specification,
                                Function0 function0);
}
