package com.evsazo.shop.main.ui.payment

/** The main shell's payment notice: not decided yet, shown while a payment is pending, or hidden. */
enum class MainPaymentDialogState {
    UNKNOWN,
    SHOWN,
    HIDDEN,
}
