package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Finds the Koin-defined view models of activities, as Koin's viewModel() delegate does. */
object ViewModelResolver {
    /** The activity's own Koin scope when it has one, else Koin's root scope. */
    @OptIn(KoinInternalApi::class)
    fun getActivityScope(activity: ComponentActivity): Scope = activity.getKoinScope()

    /**
     * The [vmClass] view model kept in [viewModelStore]; on first use [ViewModelFactory] gets it
     * from [scope]. A qualified view model is kept under the qualifier's value.
     */
    fun <T : ViewModel> resolveViewModel(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: ParametersDefinition?,
    ): T {
        val provider = ViewModelProvider(viewModelStore, ViewModelFactory(vmClass, scope, qualifier, parameters), extras)
        val key = qualifier?.value ?: return provider[vmClass.java]
        return provider[key, vmClass.java]
    }
}
