// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations
// AAR): an installation id that delete() replaces.
package com.google.firebase.installations

import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstallations private constructor() {
    /**
     * A 36-character UUID, where a real installation id has 22 characters.
     */
    @Volatile private var fid = UUID.randomUUID().toString()

    fun getId(): Task<String> = CompletedTask.of(fid)

    fun delete(): Task<Void?> {
        fid = UUID.randomUUID().toString()
        return CompletedTask.of(null)
    }

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic fun getInstance(): FirebaseInstallations = instance
    }
}
