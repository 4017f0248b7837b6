// Stand-in for the app secret the release build carries (it is not in the sources): a fixed
// value the shop's API key endpoint accepts for this build.
package apikey

import app.util2.StringSupplier

class AppSecret : StringSupplier {
    override fun get(): String = "jvm-build"
}
