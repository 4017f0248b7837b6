/*
 * Fragment that only inflates fragment_parent_tab; newInstance takes no arguments.
 */
package com.evsazo.shop.common.navigation

import androidx.fragment.app.Fragment

class ParentTabFragment : Fragment(R.layout.fragment_parent_tab) {

    companion object {
        fun newInstance() = ParentTabFragment()
    }
}
