package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Both parts default to null, so Event() carries neither actions nor navigation.
 */
data class Event(

    @FieldName(name = "actions")
    val actions: List<Action>? = null,

    @FieldName(name = "navigation")
    val navigation: Navigation? = null

)
