/*
 * Internal SpanType subclass adding no state or behaviour of its own.
 */
package com.evsazo.sdui.client.model

internal class DynamicSpan : SpanType()
