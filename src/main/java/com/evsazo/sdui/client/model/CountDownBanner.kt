package com.evsazo.sdui.client.model

import reflect.Name

/**
 * title, countDownTimer, image and backgroundColor have no default, so a banner cannot be
 * constructed without them.
 */
data class CountDownBanner(
    @Name(name = "title")
    val title: Text,
    @Name(name = "countDownTimer")
    val countDownTimer: CountDownTimer,
    @Name(name = "subtitle")
    val subtitle: Text? = null,
    @Name(name = "image")
    val image: Image,
    @Name(name = "disclaimer")
    val disclaimer: Text? = null,
    @Name(name = "backgroundColor")
    val backgroundColor: SDUIColor,
    @Name(name = "pricing")
    val pricing: Pricing? = null,
    @Name(name = "onClick")
    val onClick: Event? = null
)
