/*
 * Creates view models for Android's ViewModelProvider by resolving a fixed class from a Koin
 * scope, forwarding the optional qualifier and parameters together with the provider's creation
 * extras.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.koin.core.parameter.ParametersDefinition

import kotlin.reflect.KClass

import org.koin.core.scope.Scope

import org.koin.core.qualifier.Qualifier

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder

class ViewModelFactory(
    val dependency: KClass<out ViewModel>,
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // Resolves the view model from the scope, passing the creation extras as parameters
        val parametersFactory = AndroidParametersHolder(parameters, extras)
        // modelClass is ignored: the result is whatever the scope resolves for dependency, cast
        // without a check. The factory must therefore be built for the class its callers request.
        return scope.get<Any>(dependency, qualifier) { parametersFactory } as T
    }
}
