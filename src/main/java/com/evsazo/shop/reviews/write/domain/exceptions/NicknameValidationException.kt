package com.evsazo.shop.reviews.write.domain.exceptions

/**
 * This exception will be thrown when the User Nickname could not be validated
 */
class NicknameValidationException : Exception("Could not validate the nickname. No failure reason was provided")
