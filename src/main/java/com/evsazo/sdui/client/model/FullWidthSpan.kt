/*
 * Span type with no fields; its class alone tells it apart.
 */
package com.evsazo.sdui.client.model

class FullWidthSpan : SpanType()
