// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses,
// not served): an activity with the given title listing the libraries the app is built with, each
// opening its licence. It reads the data the oss-licenses plugin ships as raw resources:
// third_party_license_metadata ("offset:length name" a line) and third_party_licenses (the licences'
// bytes), which build-tools/licenses.py writes from pom.xml's dependencies.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        val licenses = raw("third_party_licenses")
        val libraries = String(raw("third_party_license_metadata")).lines().filter { it.isNotBlank() }.map { line ->
            val (offset, length) = line.substringBefore(' ').split(':').map(String::toInt)
            line.substringAfter(' ') to String(licenses, offset, length)
        }.sortedBy { it.first.lowercase() }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, libraries.map { it.first })
            setOnItemClickListener { _, _, position, _ ->
                val (name, license) = libraries[position]
                AlertDialog.Builder(this@OssLicensesMenuActivity).setTitle(name).setMessage(license).setPositiveButton(android.R.string.ok, null).show()
            }
        })
    }

    private fun raw(name: String): ByteArray =
        resources.getIdentifier(name, "raw", packageName).takeIf { it != 0 }?.let { id -> resources.openRawResource(id).use { it.readBytes() } } ?: ByteArray(0)

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
