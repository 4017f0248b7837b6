package app.checkout

/** How the checkout web page ended. */
enum class CheckoutResult {
    CANCELED,
    PAYMENT_IN_PROGRESS,
    COMPLETED_WITHOUT_PAYMENT,
}
