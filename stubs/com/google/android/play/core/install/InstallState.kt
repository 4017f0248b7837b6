// Stand-in for com.google.android.play.core.install.InstallState (Play app-update AAR).
package com.google.android.play.core.install

class InstallState(private val status: Int) {
    fun installStatus(): Int = status
}
