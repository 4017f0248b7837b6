/*
 * Status bar variant with no fields of its own.
 */
package com.evsazo.sdui.client.model

class TransparentStatusBar : StatusBar()
