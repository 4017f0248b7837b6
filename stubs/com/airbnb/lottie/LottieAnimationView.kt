// Stand-in for com.airbnb.lottie.LottieAnimationView (lottie AAR): an image view that draws
// nothing but runs the animation's clock. The length comes from the animation file's frame range
// and frame rate ("ip", "op", "fr"); repeat count and listeners behave as on a ValueAnimator.
package com.airbnb.lottie

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import org.json.JSONObject

class LottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var minProgress = 0f

    var progress: Float = 0f
        private set

    var repeatCount: Int
        get() = animator.repeatCount
        set(value) { animator.repeatCount = value }

    init {
        animator.addUpdateListener { progress = minProgress + (1f - minProgress) * it.animatedFraction }
    }

    fun setAnimation(rawRes: Int) {
        val json = JSONObject(resources.openRawResource(rawRes).bufferedReader().use { it.readText() })
        val frames = json.optDouble("op", 0.0) - json.optDouble("ip", 0.0)
        val frameRate = json.optDouble("fr", 0.0)
        animator.duration = if (frameRate > 0) (frames / frameRate * 1000).toLong().coerceAtLeast(0) else 0
    }

    fun playAnimation() {
        animator.start()
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }

    fun setMinProgress(minProgress: Float) {
        this.minProgress = minProgress.coerceIn(0f, 1f)
    }
}
