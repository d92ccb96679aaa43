/*
 * Base for view-binding activities that applies the saved language, shows content edge to edge and
 * keeps system UI hidden. attachBaseContext passes the stored language to LocaleHelper before
 * calling super. onCreate inflates the subclass binding, sets it as content, installs an insets
 * listener on its root, hides system UI and only then calls initViews, so the binding is ready
 * inside initViews. System UI is hidden again on every window focus change.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.locale.LocaleHelper
import app.preferences.PreferenceHelper
import app.ui.insets.InsetsListener
import app.util.applyEdgeToEdge
import app.util.hideSystemUi
import com.wellevia.funny.antitheft.ui.main.MainActivity
import org.koin.android.ext.android.inject

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val settingsViewModel by inject<PreferenceHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initViews()

    // Applies the saved language before the activity's resources are created
    final override fun attachBaseContext(newBase: Context) {
        // A missing key yields an empty string, and a null result is also turned into an empty
        // string on the next line.
        val language = settingsViewModel.preferences.getString("language_selected", "")
        LocaleHelper.applyLocale(newBase, language ?: "")
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // binding is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        val root = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(this, 27))
        applyEdgeToEdge(window)
        hideSystemUi(window)
        initViews()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUi(window)
    }

    /**
     * Returns true for MainActivity and its subclasses unless a subclass overrides it.
     */
    open fun isMainActivity(): Boolean {
        return this is MainActivity
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
