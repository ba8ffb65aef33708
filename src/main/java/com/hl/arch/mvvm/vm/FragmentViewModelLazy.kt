package com.hl.arch.mvvm.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.hl.arch.mvvm.fragment.ViewBindingMvvmBaseFragment
import kotlin.reflect.KClass

/**
 * Lazily gets the view model from the given store. A ViewBindingMvvmBaseFragment is told about it once
 * it is created.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factory = factoryProducer ?: { defaultViewModelProviderFactory }
    return lazy(LazyThreadSafetyMode.NONE) {
        val store = storeProducer()
        val viewModel = ViewModelProvider(store, factory()).get(viewModelClass.java)
        (this as? ViewBindingMvvmBaseFragment<*>)?.onViewModelCreated(viewModel, store === viewModelStore)
        viewModel
    }
}

/** A view model scoped to this fragment. */
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    createViewModelLazy(VM::class, { viewModelStore }, null)

/** A view model scoped to the host activity. */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    createViewModelLazy(
        VM::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
