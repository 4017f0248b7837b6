/*
 * A stateless singleton SpanType with no properties of its own.
 */
package com.evsazo.sdui.client.model

public object UnknownSpan : SpanType()
