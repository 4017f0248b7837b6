// Stand-in for com.google.firebase FirebaseApp, Firebase and Firebase.app (firebase-common AAR):
// the default app holds the application context the other Firebase stand-ins use.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}

object Firebase

val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
