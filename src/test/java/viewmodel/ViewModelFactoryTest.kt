/*
 * Starts Koin with a viewModel definition that builds NamedModel from its first parameter and the
 * Android creation extras, then checks that ViewModelResolver, given the root scope, passes both
 * through, and that a second resolve against the same ViewModelStore, with no parameters, returns
 * the kept instance.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

class ViewModelFactoryTest {
    class NamedModel(val name: String, val extras: CreationExtras) : ViewModel()

    private val key = object : CreationExtras.Key<String> {}
    private val koin = startKoin {
        modules(module {
            // The cast throws ClassCastException unless the resolver hands over an
            // AndroidParametersHolder.
            viewModel { params -> NamedModel(params.get(), (params as AndroidParametersHolder).extras) }
        })
    }.koin

    /**
     * JUnit builds a new instance for each test, and startKoin throws while a global Koin is still
     * running, so each test must stop it.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theModelComesFromTheScopeWithParametersAndExtrasAndIsKept() {
        val store = ViewModelStore()
        val extras = MutableCreationExtras().apply { set(key, "extra") }
        val scope = koin.getScope("_root_")
        val model = ViewModelResolver.resolveViewModel(NamedModel::class, store, extras, null, scope) { parametersOf("first") }
        assertEquals("first", model.name)
        assertEquals("extra", model.extras[key])
        assertSame(model, ViewModelResolver.resolveViewModel(NamedModel::class, store, extras, null, scope, null))
    }
}
