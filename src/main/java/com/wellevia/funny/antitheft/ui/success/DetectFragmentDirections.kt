package com.wellevia.funny.antitheft.ui.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.wellevia.funny.antitheft.R

/** The actions of detectFragment in res/xml/nav_main.xml, as Safe Args would write them. */
object DetectFragmentDirections {
    fun actionButtonToAppNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_button_to_app_navigation)
}
