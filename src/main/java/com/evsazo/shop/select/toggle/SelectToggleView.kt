package com.evsazo.shop.select.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import selectbinding.SelectToggleBinding
import app.resources.SelectToggleAttrs
import uistyle.TextStyler
import uistyle.ThemeStyles

/**
 * A view with a subscription toggle, two USP lines, a disclaimer and an optional more info button.
 */
class SelectToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, ThemeStyles.selectToggle), attrs, defStyleAttr) {
    /**
     * A listener to handle if the view is subscribed or not
     */
    private var subscriptionListener: ((Boolean) -> Unit)? = null

    /**
     * The binding for the toggle view, inflated with the themed context of this view
     */
    private val binding = SelectToggleBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        /**
         * Initialize the attributes
         */
        val typedArray = context.obtainStyledAttributes(
            attrs,
            SelectToggleAttrs.styleable,
            0,
            0
        )
        // Absent attributes give null, which each setter accepts.
        setUsp1(typedArray.getString(SelectToggleAttrs.usp1))
        setUsp2(typedArray.getString(SelectToggleAttrs.usp2))
        setDisclaimer(typedArray.getString(SelectToggleAttrs.disclaimer))
        setMoreInfo(typedArray.getString(SelectToggleAttrs.moreInfo))
        // Must run after all four attributes are read; the array cannot be used after recycling.
        typedArray.recycle()
        /**
         * Set the view to update the listener and view state when the toggle is selected
         */
        binding.toggle.apply {
            setOnCheckedChangeListener { _, isChecked -> onSubscribedChanged(isChecked) }
        }
    }

    private fun onSubscribedChanged(isActivated: Boolean) {
        // Mirrors the toggle on the view's activated state so activated-state resources follow the
        // subscription.
        this@SelectToggleView.isActivated = isActivated
        subscriptionListener?.invoke(isActivated)
    }

    /**
     * Set the disclaimer of the select toggle view
     * @param disclaimerText Disclaimer text to set.
     */
    fun setDisclaimer(disclaimerText: String?) {
        binding.disclaimer.text = disclaimerText
    }

    /**
     * Set the text of the more info button. Hides button if
     * [moreInfoText] is `null` or empty.
     * A center alignment if the button is hidden is used
     * @param moreInfoText More info text to set.
     */
    fun setMoreInfo(moreInfoText: String?) {
        binding.moreInfoButton.text = moreInfoText
        // An empty string hides the button just like null, and the disclaimer is then centred.
        if (moreInfoText.isNullOrEmpty()) {
            binding.moreInfoButton.visibility = GONE
            binding.disclaimer.gravity = Gravity.CENTER
        } else {
            binding.moreInfoButton.visibility = VISIBLE
            binding.disclaimer.gravity = Gravity.START
        }
    }

    /**
     * Sets a listener on the more info button
     * @param listener The click listener that is invoked when the text is clicked.
     *     A view parameter is given that is the more info button.
     */
    fun setOnMoreInfoClickListener(listener: ((View) -> Unit)?) {
        // A null listener passes null through, which removes any existing click listener.
        val listenerLambda = listener?.let { View.OnClickListener { view -> listener(view) } }
        binding.moreInfoButton.setOnClickListener(listenerLambda)
    }

    /**
     * When a subscription is relevant, the subscription status is set here.
     * Note that this method does not invoke your [setSubscriptionStatusChangedListener]
     *
     * @param value The subscription status of the user
     */
    fun setSubscribed(value: Boolean) {
        // The listener is detached so the checked-change callback and the call below update the
        // activated state without notifying the caller. It is restored afterwards.
        val listener = subscriptionListener
        subscriptionListener = null
        // Setting the current value again does nothing.
        if (binding.toggle.isChecked != value) {
            binding.toggle.isChecked = value
            onSubscribedChanged(value)
        }
        subscriptionListener = listener
    }

    /**
     * Set a listener for the subscription toggle status
     *
     * @param listener Subscription toggle listener to set.
     */
    fun setSubscriptionStatusChangedListener(listener: ((Boolean) -> Unit)?) {
        subscriptionListener = listener
    }

    fun setUsp1(uspText: String?) {
        // In edit mode the raw text is shown unstyled. A null text stays null and clears the line.
        binding.usp1.text = uspText?.takeIf { !isInEditMode }
            ?.let { TextStyler.style(it, context, 17f) }
            ?: uspText
    }

    fun setUsp2(uspText: String?) {
        binding.usp2.text = uspText?.takeIf { !isInEditMode }
            ?.let { TextStyler.style(it, context, 17f) }
            ?: uspText
    }

    fun setZeroPriceVisibility(visible: Boolean) {
        binding.zeroPrice.visibility = if (visible) VISIBLE else GONE
    }

    companion object
}
