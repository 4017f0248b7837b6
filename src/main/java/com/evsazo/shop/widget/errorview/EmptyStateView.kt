/*
 * Shows an empty or error state built from an optional Lottie animation, a title, a description
 * and one action button. It can be set up from XML attributes at inflation or later through
 * setModel and the public setters. The init block feeds the attributes through those same setters,
 * then wires the button to a callback that can be replaced. Setting button text shows or hides the
 * button, but a later explicit visibility call wins, and both the XML path and setModel make that
 * call last.
 */
package com.evsazo.shop.widget.errorview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.EmptyStateBinding
import com.airbnb.lottie.LottieAnimationView
import emptystate.BottomSheetUi
import emptystate.EmptyStateModel
import emptystate.R

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this layout and declared before init, so the child views exist when
     * init runs.
     */
    private val binding: EmptyStateBinding =
        EmptyStateBinding.inflate(LayoutInflater.from(context), this)

    private var onButtonClickListener: (() -> Unit)? = null

    init {
        with(context.obtainStyledAttributes(attrs, BottomSheetUi.styleable, 0, 0)) {
            setBackground(getResourceId(BottomSheetUi.background, 0))
            setTitle(getString(BottomSheetUi.title))
            setDescription(getString(BottomSheetUi.description))
            setButtonText(getString(BottomSheetUi.buttonText))
            // Runs after setButtonText, so this attribute decides: with buttonText "Retry" but no
            // buttonVisible, the button is first shown and then hidden.
            setButtonVisibility(getBoolean(BottomSheetUi.buttonVisible, false))
            setTextContainerCompact(getBoolean(BottomSheetUi.textContainerCompact, false))

            // -1 marks a missing attribute; without one, no animation is started.
            val animationRes = getResourceId(BottomSheetUi.animationResource, -1)
            if (animationRes != -1) {
                playAnimation(
                    animationResource = animationRes,
                    loop = getBoolean(BottomSheetUi.loopAnimation, true),
                    loopMinProgress = getFloat(BottomSheetUi.loopMinProgress, 0f)
                )
            }

            // Must come after every read, because the typed array cannot be used once recycled.
            recycle()
        }

        // Registered once; each click goes to whatever callback is stored at that moment, so
        // replacing or clearing it needs no new registration.
        binding.emptyStateButton.setOnClickListener { handleButtonClick(it) }
    }

    private fun setButtonText(@StringRes text: Int?) {
        // A null resource leaves both the text and the visibility untouched.
        text?.let { setButtonText(context.getString(it)) }
    }

    fun setDescription(@StringRes description: Int) {
        setDescription(context.getString(description))
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    private fun setDescription(description: String?) {
        binding.descriptionView.text = description
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    private fun setButtonText(title: String?) {
        when {
            // Null or empty text hides the button instead of showing a blank one.
            title.isNullOrEmpty() -> setButtonVisibility(false)
            else -> {
                binding.emptyStateButton.text = title
                setButtonVisibility(true)
            }
        }
    }

    private fun handleButtonClick(it: View) {
        this.onButtonClickListener?.invoke()
    }

    private fun playAnimation(
        @RawRes animationResource: Int,
        loop: Boolean = true,
        loopMinProgress: Float = 0f
    ) {
        if (isInEditMode) {
            return
        }

        val animationView = findViewById<LottieAnimationView>(R.id.animationView)

        animationView?.run {
            setAnimation(animationResource)
            playAnimation()
            // When looping, the view's existing repeat count is kept.
            if (!loop) {
                repeatCount = 0
            }
            // Makes repeats start at loopMinProgress: with 0.4, the first cycle plays from 0 and
            // each later cycle plays from 0.4 to the end.
            addAnimatorListener(MinProgressRepeatListener(this, loopMinProgress))
        }
    }

    fun setBackground(@ColorRes colorRes: Int) {
        findViewById<View>(R.id.background)?.setBackgroundResource(colorRes)
    }

    fun setButtonEnabled(enabled: Boolean) {
        binding.emptyStateButton.isEnabled = enabled
    }

    fun setButtonVisibility(isVisible: Boolean) {
        binding.emptyStateButton.visibility = if (isVisible) View.VISIBLE else GONE_VISIBILITY
        // optionalView is null when the layout has no such view, and then only the button changes.
        binding.optionalView?.visibility = if (isVisible) View.VISIBLE else GONE_VISIBILITY
    }

    fun setModel(model: EmptyStateModel) {
        setTitle(model.title)
        setDescription(model.description)
        // Uses the default min progress of 0, so model animations repeat from the start.
        playAnimation(model.animationResource, model.loopAnimation)
        setButtonText(model.buttonText)
        // Overrides the visibility that setButtonText set just above.
        setButtonVisibility(model.isButtonVisible)
        model.backgroundColor?.let { setBackground(it) }
    }


    fun setOnButtonClickListener(onButtonClickListener: (() -> Unit)?) {
        this.onButtonClickListener = onButtonClickListener
    }

    fun setTextContainerCompact(enabled: Boolean) {
        // Compact mode drops the minimum height to 0 so the container only wraps its text.
        binding.textContainer?.minimumHeight = if (enabled) {
            0
        } else {
            resources.getDimensionPixelSize(emptystate.R.dimen.empty_state_text_container_min_height)
        }
    }

    companion object {
        const val GONE_VISIBILITY = View.GONE
    }

    // On every repeat, the animation restarts from the given progress instead of the beginning.
    class MinProgressRepeatListener(
        private val view: LottieAnimationView,
        private val minProgress: Float
    ) : AnimatorListenerAdapter() {

        /**
         * Called only on repeats, so the first cycle always plays in full.
         */
        override fun onAnimationRepeat(animation: Animator) {
            view.setMinProgress(minProgress)
        }
    }

}
