/*
 * Holds the panel title, the score block and the label-to-value rating lines.
 */
package seller.rating

data class SellerRatingState (val title:String, val dalvoDex: DalvoDexState,val ratings:Map<String,String>)
