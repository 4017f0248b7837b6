/*
 * Closed set of singleton actions naming the filter kinds to show: color, details, details search,
 * general, range or rating.
 */
package app.basket.summary

sealed class ShowFilterAction {
    data object ShowFilterColor : ShowFilterAction()
    data object ShowFilterDetails : ShowFilterAction()
    data object ShowFilterDetailsSearch : ShowFilterAction()
    data object ShowFilterGeneral : ShowFilterAction()
    data object ShowFilterRange : ShowFilterAction()
    data object ShowFilterRating : ShowFilterAction()
}
