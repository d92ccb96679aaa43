/*
 * Supplies the SplashViewModel, resolved through ViewModelResolver from the activity's view-model
 * store, its default creation extras and the activity scope, each time it is invoked.
 */
package app.splash.init

import androidx.activity.ComponentActivity
import viewmodel.ViewModelResolver

/** Resolves the [SplashViewModel] from the activity's scope on first access. */
class ActivityViewModelLazy(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        // Reading viewModelStore throws if the activity is not yet attached to its application, so
        // invoke only once onCreate has begun.
        val viewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = ViewModelResolver.getActivityScope(activity)
        return ViewModelResolver.resolveViewModel(
            SplashViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
    }
}
