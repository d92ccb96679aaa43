package viewmodel

import R.DispatchLambda

import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2

import d6.Callback

import j6.ViewModelProvider

import j7.ViewModelScope

import app.rootkey.RootKey

import X6.ParametersFactory

class ViewModelFactory(
    val dependency: ViewModelProvider,
    val scope: ViewModelScope,
    val qualifier: RootKey?,
    val parameters: Callback?,
) : h0_2 {

    override fun <T : e0_2> b(modelClass: Class<T>, extras: c0.e_2): T {

        // Resolves the view model from the scope, passing the creation extras as parameters
        val parametersFactory = ParametersFactory(parameters, extras)
        // The cast to T is unchecked; if the scope yields another type, the ClassCastException
        // appears where the caller uses the result.
        return scope.a(DispatchLambda(parametersFactory, 18), dependency, qualifier) as T
    }
}
