package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.wellevia.funny.antitheft.service.AntiTheftService
import org.koin.core.context.GlobalContext

/**
 * The app's permission checks, with the application context that Koin holds.
 */
class PermissionManager private constructor(context: Context) {
    val checker = PermissionChecker(context)

    companion object {
        val instance: PermissionManager by lazy { PermissionManager(GlobalContext.get().get<Context>()) }
    }
}

class PermissionChecker(private val context: Context) {
    /**
     * True while the detection service may be reached, that is while its component is not
     * disabled.
     */
    fun hasAccessibilityPermission(): Boolean {
        val service = ComponentName(context, AntiTheftService::class.java)
        return context.packageManager.getComponentEnabledSetting(service) !=
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }
}
