package com.wellevia.funny.antitheft.ui.uninstall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.wellevia.funny.antitheft.R

/** The actions of confirmUninstallFragment in res/xml/nav_main.xml, as Safe Args would write them. */
object ConfirmUninstallFragmentDirections {
    fun actionGoHome(): NavDirections = ActionOnlyNavDirections(R.id.action_go_home)
}
