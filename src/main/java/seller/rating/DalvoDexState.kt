/*
 * Pairs a score and badge type with the label DalvoDex shows.
 */
package seller.rating

data class DalvoDexState (val score:Score,val label:String)
