package app.coroutines2

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The Firebase installation id. save gives the id read last (reading it once if there is none),
 * load reads it again, as after the installation is reset.
 */
class InstallationIdLoader : SuspendingLoader {
    @Volatile
    private var id: String? = null

    override suspend fun load(): Any? {
        val task = FirebaseInstallations.getInstance().getId()
        // A finished task gives its id at once: its listeners would run on the main thread, which
        // a blocking caller may be holding.
        val value = if (task.isComplete) task.result else suspendCancellableCoroutine { continuation ->
            task.addOnSuccessListener { value: String -> continuation.resume(value) }
                .addOnFailureListener { error: Exception -> continuation.resumeWithException(error) }
        }
        id = value
        return value
    }

    override suspend fun save(): Any? = id ?: load()
}
