// Stand-in for androidx.fragment.app.FragmentActivity (androidx.fragment:fragment, an AAR): a
// ComponentActivity whose FragmentManager follows its lifecycle and whose back stack the back
// button pops first.
package androidx.fragment.app

import android.os.Bundle

open class FragmentActivity : androidx.activity.ComponentActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)


    val supportFragmentManager: FragmentManager = FragmentManager(this, null)

    init {
        onBackPressedDispatcher.addCallback(this, supportFragmentManager.backCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.dispatchState(Fragment.CREATED)
    }

    override fun onStart() {
        super.onStart()
        supportFragmentManager.dispatchState(Fragment.STARTED)
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.dispatchState(Fragment.RESUMED)
    }

    override fun onPause() {
        supportFragmentManager.dispatchState(Fragment.STARTED)
        super.onPause()
    }

    /**
     * Fragments and the back stack are not written into outState, unlike in the library, so
     * nothing of them comes back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.isStateSaved = true
    }

    override fun onStop() {
        supportFragmentManager.isStateSaved = true
        supportFragmentManager.dispatchState(Fragment.VIEW_CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        supportFragmentManager.dispatchState(Fragment.INITIALIZING)
        super.onDestroy()
    }
}
