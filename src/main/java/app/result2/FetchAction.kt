/*
 * Defines an Action that holds one Request, with the same shape as SubmitAction.
 */
package app.result2

import app.request.Request

internal class FetchAction(
    val request: Request,
) : Action
