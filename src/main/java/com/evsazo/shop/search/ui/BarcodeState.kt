/*
 * Two-state model telling whether the barcode scanner is open or closed.
 */
package com.evsazo.shop.search.ui

sealed class BarcodeState(val isOpened: Boolean) {
  data object BarcodeClosed : BarcodeState(isOpened = false)
  data object BarcodeOpened : BarcodeState(isOpened = true)
}
