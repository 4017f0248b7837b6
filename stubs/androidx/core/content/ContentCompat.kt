// Stand-in for androidx.core.content (androidx.core:core and core-ktx, AARs): ContextCompat,
// IntentCompat, PermissionChecker, getSystemService and ResourcesCompat over the platform calls.
package androidx.core.content

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}

object IntentCompat {
    @JvmStatic
    fun <T> getParcelableExtra(intent: Intent, name: String?, clazz: Class<T>): T? = intent.getParcelableExtra(name, clazz)
}

object PermissionChecker {
    const val PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED
    const val PERMISSION_DENIED = PackageManager.PERMISSION_DENIED

    /**
     * This stub checks only the permission; the library also checks the permission's app op and
     * can return PERMISSION_DENIED_APP_OP.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PERMISSION_GRANTED else PERMISSION_DENIED
}

inline fun <reified T : Any> Context.getSystemService(): T? = getSystemService(T::class.java)
