/*
 * Singleton Action subtype that carries no data.
 */
package com.evsazo.sdui.client.model

object UnknownAction : Action()
