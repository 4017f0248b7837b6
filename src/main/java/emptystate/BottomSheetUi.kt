package emptystate

/** The empty-state view's attributes: the styleable and the index of each attribute in it. */
object BottomSheetUi {
    /**
     * JvmField turns each value into a static field that Java code can read without a getter.
     */
    @JvmField val styleable: IntArray = R.styleable.EmptyStateView
    @JvmField val background = R.styleable.EmptyStateView_background
    @JvmField val title = R.styleable.EmptyStateView_title
    @JvmField val description = R.styleable.EmptyStateView_description
    @JvmField val buttonText = R.styleable.EmptyStateView_buttonText
    @JvmField val buttonVisible = R.styleable.EmptyStateView_buttonVisible
    @JvmField val textContainerCompact = R.styleable.EmptyStateView_textContainerCompact
    @JvmField val animationResource = R.styleable.EmptyStateView_animationResource
    @JvmField val loopAnimation = R.styleable.EmptyStateView_loopAnimation
    /**
     * Each index points into the styleable array above, so they must be read from attributes
     * obtained with that same array.
     */
    @JvmField val loopMinProgress = R.styleable.EmptyStateView_loopMinProgress
}
