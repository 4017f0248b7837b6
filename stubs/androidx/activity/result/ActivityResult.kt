// Stand-in for androidx.activity.result (androidx.activity:activity, an AAR): launchers registered
// under a key; a launch starts the contract's intent for a request code and the result that comes
// back through onActivityResult is parsed by the contract and handed to the callback.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)

    abstract fun launch(input: I, options: ActivityOptionsCompat?)

    abstract fun unregister()

    abstract val contract: ActivityResultContract<I, *>
}

abstract class ActivityResultRegistry {
    private class Entry(val contract: ActivityResultContract<*, *>, var callback: ActivityResultCallback<Any?>?)

    /**
     * Request codes count up by one from here; the library picks them at random at or above this
     * value.
     */
    private var nextRequestCode = 0x10000
    private val codeByKey = HashMap<String, Int>()
    private val keyByCode = HashMap<Int, String>()
    private val entries = HashMap<String, Entry>()
    private val pendingResults = HashMap<String, Pair<Int, Intent?>>()
    private val launchedKeys = HashSet<String>()

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?)

    fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // Registers whatever the lifecycle state is; the library throws if the owner is already
        // STARTED or later.
        val launcher = register(key, contract, null)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    @Suppress("UNCHECKED_CAST")
                    entries[key]?.callback = callback as ActivityResultCallback<Any?>
                    pendingResults.remove(key)?.let { (code, data) -> dispatch(key, code, data) }
                }
                Lifecycle.Event.ON_STOP -> entries[key]?.callback = null
                Lifecycle.Event.ON_DESTROY -> launcher.unregister()
                else -> Unit
            }
        })
        return launcher
    }

    fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>?,
    ): ActivityResultLauncher<I> {
        val requestCode = codeByKey.getOrPut(key) { nextRequestCode++ }
        keyByCode[requestCode] = key
        @Suppress("UNCHECKED_CAST")
        entries[key] = Entry(contract, callback as ActivityResultCallback<Any?>?)
        if (callback != null) pendingResults.remove(key)?.let { (code, data) -> dispatch(key, code, data) }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                launchedKeys += key
                onLaunch(requestCode, contract, input, options)
            }

            override fun unregister() {
                entries.remove(key)
                // As the library: a launch in flight keeps its request code for the result.
                if (key in launchedKeys) return
                codeByKey.remove(key)
                keyByCode.remove(requestCode)
            }

            override val contract: ActivityResultContract<I, *> get() = contract
        }
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keyByCode[requestCode] ?: return false
        launchedKeys -= key
        dispatch(key, resultCode, data)
        return true
    }

    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = keyByCode[requestCode] ?: return false
        launchedKeys -= key
        // With no callback this drops the result and gives false; the library keeps it pending for
        // the next callback and gives true.
        entries[key]?.callback?.onActivityResult(result) ?: return false
        return true
    }

    private fun dispatch(key: String, resultCode: Int, data: Intent?) {
        val entry = entries[key]
        val callback = entry?.callback
        if (entry == null || callback == null) {
            pendingResults[key] = resultCode to data
            return
        }
        callback.onActivityResult(entry.contract.parseResult(resultCode, data))
    }
}
