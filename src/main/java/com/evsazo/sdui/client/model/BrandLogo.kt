package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Only logo is required. onClick defaults to null, so a logo may carry no click event.
 */
data class BrandLogo(
    @FieldName(name = "logo") val logo: Image,
    @FieldName(name = "onClick") val onClick: Event? = null
)
