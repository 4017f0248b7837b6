/*
 * Gathers the SelectToggleView styleable array with the indices of its four attributes, which
 * index into values obtained with that array.
 */
package app.resources

/** The attributes of the Select toggle view. */
object SelectToggleAttrs {
    val styleable: IntArray = R.styleable.SelectToggleView
    val usp1: Int = R.styleable.SelectToggleView_usp1
    val usp2: Int = R.styleable.SelectToggleView_usp2
    val disclaimer: Int = R.styleable.SelectToggleView_disclaimer
    val moreInfo: Int = R.styleable.SelectToggleView_moreInfo
}
