package app.navigation11

import wn0.x_2

abstract class NavigationServices {

    companion object {
        /**
         * Obtains the NavigationApi implementation from the passed retrofit client.
         */
        fun createService(retrofit: x_2): NavigationApi {
            return retrofit.c(NavigationApi::class.java)
        }
    }

}
