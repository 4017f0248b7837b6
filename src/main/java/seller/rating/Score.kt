package seller.rating

import app.dalvodex.SellerBadge

/**
 * score is display text, passed unchanged with its badge type to DalvoDex.
 */
data class Score(val score:String,val type: SellerBadge)
