/*
 * Builds its content view in code as a bare FrameLayout and adds MoreSoundFragment into it, so the
 * fragment reads the caller's intent extras as its own arguments.
 */
package com.wellevia.funny.antitheft.ui.more

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.wellevia.funny.antitheft.R

/** Hosts MoreSoundFragment for a result; the starting intent's extras are the fragment's arguments. */
class MoreSoundActivity : BaseActivity<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // The id lets both the add transaction and the lookup in initViews find this container.
        val container = FrameLayout(this).apply { id = R.id.flMoreSound }
        return ViewBinding { container }
    }

    override fun initViews() {
        // A fragment already in the container, such as one the fragment manager restored, is kept,
        // so no second copy stacks on top.
        if (supportFragmentManager.findFragmentById(R.id.flMoreSound) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flMoreSound, MoreSoundFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
