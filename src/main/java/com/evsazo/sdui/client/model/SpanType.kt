/*
 * Empty sealed base type for span variants; it carries no shared fields.
 */
package com.evsazo.sdui.client.model

sealed class SpanType
