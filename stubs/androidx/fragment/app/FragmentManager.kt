// Stand-in for androidx.fragment.app.FragmentManager and FragmentTransaction (androidx.fragment:fragment,
// an AAR): transactions add, replace, remove, hide and show fragments in container views, commit runs
// them on the main thread's next turn (commitNow at once), addToBackStack records them so that
// popBackStack (and the back button) undoes them; fragment results wait for a started listener.
package androidx.fragment.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun interface FragmentResultListener {
    fun onFragmentResult(requestKey: String, result: Bundle)
}

open class FragmentManager internal constructor(
    internal val host: FragmentActivity,
    internal val parent: Fragment?,
) {
    fun interface OnBackStackChangedListener {
        fun onBackStackChanged()
    }

    interface BackStackEntry {
        val name: String?
        val id: Int
    }

    private val active = ArrayList<Fragment>()
    private val addedFragments = ArrayList<Fragment>()
    private val backStack = ArrayList<FragmentTransaction>()
    private val pending = ArrayList<FragmentTransaction>()
    private val backStackListeners = ArrayList<OnBackStackChangedListener>()
    private val results = HashMap<String, Bundle>()
    private val resultListeners = HashMap<String, Pair<LifecycleOwner, FragmentResultListener>>()
    private val handler = Handler(Looper.getMainLooper())
    private var executing = false
    private var scheduled = false
    private var stackChanged = false
    private var nextId = 0
    internal var curState = Fragment.INITIALIZING
    internal var primaryNavigationFragment: Fragment? = null
        private set(value) {
            field = value
            updateBackCallback()
        }

    var isStateSaved: Boolean = false
        internal set

    var isDestroyed: Boolean = false
        private set

    internal val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStackImmediate()
        }
    }

    val fragments: List<Fragment> get() = addedFragments.toList()

    val backStackEntryCount: Int get() = backStack.size

    fun getBackStackEntryAt(index: Int): BackStackEntry = backStack[index]

    fun beginTransaction(): FragmentTransaction = FragmentTransaction(this)

    fun findFragmentByTag(tag: String?): Fragment? =
        addedFragments.lastOrNull { it.tag == tag } ?: active.lastOrNull { it.tag == tag }

    fun findFragmentById(id: Int): Fragment? =
        addedFragments.lastOrNull { it.containerId == id } ?: active.lastOrNull { it.containerId == id }

    fun getPrimaryNavigationFragment(): Fragment? = primaryNavigationFragment

    fun addOnBackStackChangedListener(listener: OnBackStackChangedListener) {
        backStackListeners += listener
    }

    fun removeOnBackStackChangedListener(listener: OnBackStackChangedListener) {
        backStackListeners -= listener
    }

    fun executePendingTransactions(): Boolean {
        if (executing || pending.isEmpty()) return false
        executing = true
        try {
            while (pending.isNotEmpty()) pending.removeAt(0).run()
        } finally {
            executing = false
        }
        if (stackChanged) backStackChanged()
        return true
    }

    /**
     * Neither popBackStack nor popBackStackImmediate checks isStateSaved in this stub, while the
     * library throws an IllegalStateException for a pop after the activity's state is saved.
     */
    fun popBackStack() {
        enqueue(PopTransaction(this, null, 0))
    }

    fun popBackStack(name: String?, flags: Int) {
        enqueue(PopTransaction(this, name, flags))
    }

    fun popBackStackImmediate(): Boolean {
        executePendingTransactions()
        return popTo(null, 0)
    }

    fun popBackStackImmediate(name: String?, flags: Int): Boolean {
        executePendingTransactions()
        return popTo(name, flags)
    }

    fun setFragmentResult(requestKey: String, result: Bundle) {
        val listener = resultListeners[requestKey]
        if (listener != null && listener.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener.second.onFragmentResult(requestKey, result)
        } else {
            results[requestKey] = result
        }
    }

    fun clearFragmentResult(requestKey: String) {
        results.remove(requestKey)
    }

    /**
     * A listener that is set again for the same key, or cleared, keeps its lifecycle observer in
     * this stub, so on its owner's next ON_START it still takes and removes any stored result for
     * that key; the library removes the old observer when the listener is replaced or cleared.
     */
    fun setFragmentResultListener(requestKey: String, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener) {
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    results.remove(requestKey)?.let { listener.onFragmentResult(requestKey, it) }
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    if (resultListeners[requestKey]?.second === listener) resultListeners.remove(requestKey)
                }
            }
        })
        resultListeners[requestKey] = lifecycleOwner to listener
    }

    fun clearFragmentResultListener(requestKey: String) {
        resultListeners.remove(requestKey)
    }

    // Transactions.

    internal fun enqueue(transaction: FragmentTransaction) {
        // Transactions are still queued after dispatchState(INITIALIZING) has set isDestroyed; the
        // library's commit throws "FragmentManager has been destroyed" at that point, and its
        // commitAllowingStateLoss drops the transaction.
        pending += transaction
        if (!scheduled) {
            scheduled = true
            handler.post {
                scheduled = false
                executePendingTransactions()
            }
        }
    }

    internal fun execute(transaction: FragmentTransaction) {
        if (transaction.addToBackStack) {
            // Back stack ids are given out here when the transaction runs, counting from 0, while
            // the library assigns the id when commit is called.
            transaction.id = nextId++
            backStack += transaction
        }
        for (op in transaction.ops) {
            val fragment = op.fragment
            when (op.cmd) {
                FragmentTransaction.OP_ADD -> addFragment(fragment, op.containerId, op.tag ?: fragment.tag)
                FragmentTransaction.OP_REPLACE -> {
                    for (old in addedFragments.filter { it.containerId == op.containerId && it !== fragment }) {
                        op.replaced += old
                        removeFragment(old, transaction.addToBackStack)
                    }
                    addFragment(fragment, op.containerId, op.tag ?: fragment.tag)
                }
                FragmentTransaction.OP_REMOVE -> removeFragment(fragment, transaction.addToBackStack)
                FragmentTransaction.OP_HIDE -> setHidden(fragment, true)
                FragmentTransaction.OP_SHOW -> setHidden(fragment, false)
                FragmentTransaction.OP_DETACH -> {
                    fragment.detached = true
                    addedFragments.remove(fragment)
                    moveToState(fragment)
                }
                FragmentTransaction.OP_ATTACH -> {
                    fragment.detached = false
                    if (fragment !in addedFragments) addedFragments += fragment
                    moveToState(fragment)
                }
                FragmentTransaction.OP_SET_PRIMARY_NAV -> {
                    op.replaced += listOfNotNull(primaryNavigationFragment)
                    primaryNavigationFragment = fragment
                }
            }
        }
        transaction.commitRunnables.forEach { it.run() }
        if (transaction.addToBackStack) backStackChanged()
    }

    private fun popTo(name: String?, flags: Int): Boolean {
        if (backStack.isEmpty()) return false
        val index = when {
            name == null && flags and POP_BACK_STACK_INCLUSIVE == 0 -> backStack.size - 1
            name == null -> 0
            else -> {
                val found = backStack.indexOfLast { it.name == name }
                if (found < 0) return false
                if (flags and POP_BACK_STACK_INCLUSIVE != 0) found else found + 1
            }
        }
        if (index >= backStack.size) return false
        while (backStack.size > index) undo(backStack.removeAt(backStack.size - 1))
        backStackChanged()
        return true
    }

    private fun undo(transaction: FragmentTransaction) {
        for (op in transaction.ops.asReversed()) {
            val fragment = op.fragment
            when (op.cmd) {
                FragmentTransaction.OP_ADD -> removeFragment(fragment, false)
                FragmentTransaction.OP_REPLACE -> {
                    removeFragment(fragment, false)
                    for (old in op.replaced) addFragment(old, old.containerId, old.tag)
                }
                FragmentTransaction.OP_REMOVE -> addFragment(fragment, fragment.containerId, fragment.tag)
                FragmentTransaction.OP_HIDE -> setHidden(fragment, false)
                FragmentTransaction.OP_SHOW -> setHidden(fragment, true)
                FragmentTransaction.OP_DETACH -> {
                    fragment.detached = false
                    if (fragment !in addedFragments) addedFragments += fragment
                    moveToState(fragment)
                }
                FragmentTransaction.OP_ATTACH -> {
                    fragment.detached = true
                    addedFragments.remove(fragment)
                    moveToState(fragment)
                }
                FragmentTransaction.OP_SET_PRIMARY_NAV -> primaryNavigationFragment = op.replaced.firstOrNull()
            }
        }
    }

    /**
     * As in the library, back pops this manager's stack while it has entries and its parent fragment is
     * the primary navigation fragment of every manager above it; a child manager's callback comes after
     * its activity's, so it is asked first.
     */
    internal fun updateBackCallback() {
        backCallback.isEnabled = backStack.isNotEmpty() && isPrimaryNavigation(parent)
        active.forEach { it.child?.updateBackCallback() }
    }

    private fun isPrimaryNavigation(fragment: Fragment?): Boolean {
        val manager = fragment?.manager ?: return true
        return manager.primaryNavigationFragment === fragment && isPrimaryNavigation(manager.parent)
    }

    /** As in the library, listeners hear of a batch of pending transactions once, after all of them ran. */
    private fun backStackChanged() {
        stackChanged = executing
        if (executing) return
        updateBackCallback()
        backStackListeners.toList().forEach { it.onBackStackChanged() }
    }

    private fun addFragment(fragment: Fragment, containerId: Int, tag: String?) {
        fragment.containerId = containerId
        fragment.tag = tag
        fragment.added = true
        fragment.removing = false
        fragment.inBackStack = false
        if (fragment !in active) active += fragment
        addedFragments.remove(fragment)
        addedFragments += fragment
        moveToState(fragment)
    }

    private fun removeFragment(fragment: Fragment, keepForBackStack: Boolean) {
        addedFragments.remove(fragment)
        fragment.added = false
        fragment.removing = true
        fragment.inBackStack = keepForBackStack
        if (primaryNavigationFragment === fragment) primaryNavigationFragment = null
        moveToState(fragment)
        if (!keepForBackStack) active.remove(fragment)
    }

    private fun setHidden(fragment: Fragment, hidden: Boolean) {
        if (fragment.hidden == hidden) return
        fragment.hidden = hidden
        fragment.view?.visibility = if (hidden) View.GONE else View.VISIBLE
        fragment.onHiddenChanged(hidden)
    }

    private fun targetState(fragment: Fragment): Int = when {
        fragment.added && !fragment.detached -> curState
        fragment.detached || fragment.inBackStack -> minOf(curState, Fragment.CREATED)
        else -> Fragment.INITIALIZING
    }

    internal fun moveToState(fragment: Fragment) {
        val target = targetState(fragment)
        while (fragment.state < target) {
            when (fragment.state) {
                Fragment.INITIALIZING -> fragment.performAttach(host, this)
                Fragment.ATTACHED -> fragment.performCreate()
                Fragment.CREATED -> {
                    fragment.container = findContainer(fragment.containerId)
                    fragment.performCreateView()
                }
                Fragment.VIEW_CREATED -> fragment.performStart()
                Fragment.STARTED -> fragment.performResume()
            }
        }
        while (fragment.state > target) {
            when (fragment.state) {
                Fragment.RESUMED -> fragment.performPause()
                Fragment.STARTED -> fragment.performStop()
                Fragment.VIEW_CREATED -> fragment.performDestroyView()
                Fragment.CREATED -> fragment.performDestroy()
                Fragment.ATTACHED -> fragment.performDetach()
            }
        }
    }

    /**
     * A container id with no matching view gives a null container in this stub, while the library
     * throws an IllegalArgumentException ("No view found for id") when it creates the fragment's
     * view.
     */
    private fun findContainer(id: Int): ViewGroup? {
        if (id == 0) return null
        val parentView = parent?.view
        return (if (parentView != null) parentView.findViewById<View>(id) else host.findViewById<View>(id)) as? ViewGroup
    }

    internal fun dispatchState(state: Int) {
        curState = state
        if (state >= Fragment.CREATED) isStateSaved = false
        if (state == Fragment.INITIALIZING) isDestroyed = true
        for (fragment in active.toList()) moveToState(fragment)
        if (state > Fragment.INITIALIZING) executePendingTransactions()
    }

    private class PopTransaction(manager: FragmentManager, val popName: String?, val flags: Int) : FragmentTransaction(manager) {
        override fun run() {
            manager.popTo(popName, flags)
        }
    }

    companion object {
        const val POP_BACK_STACK_INCLUSIVE = 1
    }
}

open class FragmentTransaction internal constructor(internal val manager: FragmentManager) : FragmentManager.BackStackEntry {
    internal class Op(val cmd: Int, val fragment: Fragment, val containerId: Int = 0, val tag: String? = null) {
        val replaced = ArrayList<Fragment>()
    }

    internal val ops = ArrayList<Op>()
    internal val commitRunnables = ArrayList<Runnable>()
    internal var addToBackStack = false
    private var committed = false
    override var name: String? = null
        internal set
    override var id: Int = -1
        internal set

    /**
     * This overload keeps the fragment's current containerId, while the library always adds with
     * container id 0, so that the fragment has no view container.
     */
    fun add(fragment: Fragment, tag: String?) = apply { ops += Op(OP_ADD, fragment, fragment.containerId, tag) }

    fun add(containerViewId: Int, fragment: Fragment) = apply { ops += Op(OP_ADD, fragment, containerViewId) }

    fun add(containerViewId: Int, fragment: Fragment, tag: String?) = apply { ops += Op(OP_ADD, fragment, containerViewId, tag) }

    fun replace(containerViewId: Int, fragment: Fragment) = apply { ops += Op(OP_REPLACE, fragment, containerViewId) }

    fun replace(containerViewId: Int, fragment: Fragment, tag: String?) = apply { ops += Op(OP_REPLACE, fragment, containerViewId, tag) }

    fun remove(fragment: Fragment) = apply { ops += Op(OP_REMOVE, fragment) }

    fun hide(fragment: Fragment) = apply { ops += Op(OP_HIDE, fragment) }

    fun show(fragment: Fragment) = apply { ops += Op(OP_SHOW, fragment) }

    fun detach(fragment: Fragment) = apply { ops += Op(OP_DETACH, fragment) }

    fun attach(fragment: Fragment) = apply { ops += Op(OP_ATTACH, fragment) }

    fun setPrimaryNavigationFragment(fragment: Fragment?) = apply {
        if (fragment != null) ops += Op(OP_SET_PRIMARY_NAV, fragment)
    }

    fun addToBackStack(name: String?) = apply {
        addToBackStack = true
        this.name = name
    }

    /** Animations are not played here; the transaction takes effect at once. */
    fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) = this

    fun setCustomAnimations(enter: Int, exit: Int) = this

    /**
     * The flag is ignored, and ops always run one by one in the order they were added; the library
     * may reorder and merge a transaction's ops when reordering is allowed.
     */
    fun setReorderingAllowed(reorderingAllowed: Boolean) = this

    fun runOnCommit(runnable: Runnable) = apply { commitRunnables += runnable }

    fun isEmpty(): Boolean = ops.isEmpty()

    fun commit(): Int {
        check(!manager.isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        return commitAllowingStateLoss()
    }

    fun commitAllowingStateLoss(): Int {
        check(!committed) { "commit already called" }
        committed = true
        manager.enqueue(this)
        // Any back-stack transaction returns 0 here, while the library returns that entry's own
        // identifier; without addToBackStack both return -1.
        return if (addToBackStack) 0 else -1
    }

    /**
     * A transaction with addToBackStack is run and pushed onto the back stack here, while the
     * library's commitNow throws an IllegalStateException for such a transaction.
     */
    fun commitNow() {
        check(!manager.isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        commitNowAllowingStateLoss()
    }

    fun commitNowAllowingStateLoss() {
        check(!committed) { "commit already called" }
        committed = true
        manager.execute(this)
    }

    internal open fun run() = manager.execute(this)

    internal companion object {
        const val OP_ADD = 1
        const val OP_REPLACE = 2
        const val OP_REMOVE = 3
        const val OP_HIDE = 4
        const val OP_SHOW = 5
        const val OP_DETACH = 6
        const val OP_ATTACH = 7
        const val OP_SET_PRIMARY_NAV = 8
    }
}
