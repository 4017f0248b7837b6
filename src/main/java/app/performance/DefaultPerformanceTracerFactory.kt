/*
 * Opens a Firebase-backed performance tracer for each requested name.
 */
package app.performance

import app.service.ServiceFactory

internal class DefaultPerformanceTracerFactory : ServiceFactory {
    override fun openService(name: String): DefaultPerformanceTracer = DefaultPerformanceTracer(name)
}
