package selectbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import resources.R

/** The Select toggle view's own views (res/layout/view_select_toggle.xml), merged into the view. */
class SelectToggleBinding private constructor(
    val root: ViewGroup,
    val toggle: CompoundButton,
    val usp1: TextView,
    val usp2: TextView,
    val zeroPrice: View,
    val disclaimer: TextView,
    val moreInfoButton: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SelectToggleBinding {
            inflater.inflate(R.layout.view_select_toggle, parent)
            return SelectToggleBinding(
                parent,
                parent.requireViewById<CompoundButton>(R.id.toggle),
                parent.requireViewById<TextView>(R.id.usp1),
                parent.requireViewById<TextView>(R.id.usp2),
                parent.requireViewById<View>(R.id.zero_price),
                parent.requireViewById<TextView>(R.id.disclaimer),
                parent.requireViewById<Button>(R.id.more_info_button),
            )
        }
    }
}
