/*
 * Wraps the single nickname string sent when validating a nickname.
 */
package com.evsazo.shop.reviews.write.data.request

data class ValidateNicknameRequest(val nickname: String)
