package service

import app.service.ViewState

/**
 * Attributes a performance trace records: the load's outcome under the type "status".
 */
object TraceAttribute {
    object Status {
        val Success = ViewState("status", "success")
        val Failure = ViewState("status", "failure")
    }
}
