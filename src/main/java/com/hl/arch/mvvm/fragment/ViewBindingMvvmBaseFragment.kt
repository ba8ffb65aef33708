package com.hl.arch.mvvm.fragment

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hl.arch.mvvm.vm.FlowVM
import com.hl.arch.mvvm.vm.LiveDataVM
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is the ViewBinding named by its type argument, inflated through the binding's
 * static inflate(LayoutInflater, ViewGroup, boolean). View models made by createViewModelLazy,
 * viewModels or activityViewModels are handed to onLiveDataVMCreated / onFlowVMCreated once the view exists.
 */
abstract class ViewBindingMvvmBaseFragment<VB : ViewBinding> : Fragment() {

    /** The binding of the current view; null before onCreateView and after onDestroyView. */
    var viewBinding: VB? = null
        private set

    /** The status bar setup of this page; set only when isActivityMainPage(). */
    protected var immersionBar: ImmersionBar? = null
        private set

    /** View models created so far, with whether they live in this fragment's own store. */
    private val createdViewModels = LinkedHashMap<ViewModel, Boolean>()

    private var loadingDialog: ProgressDialog? = null

    abstract fun VB.onViewCreated(savedInstanceState: Bundle?)

    open fun onLiveDataVMCreated(liveDataVM: LiveDataVM) {}

    open fun onFlowVMCreated(flowVM: FlowVM) {}

    open fun onShowError(throwable: Throwable) {}

    /** Whether this fragment is the page of its activity, and so sets up the status bar. */
    open fun isActivityMainPage(): Boolean = true

    @ColorInt
    open fun getStatusBarColor(): Int = Color.WHITE

    @JvmName("toastShortText")
    protected fun String.toastShort() {
        Toast.makeText(requireContext(), this, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateViewBinding(inflater, container)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isActivityMainPage()) {
            val statusBarColor = getStatusBarColor()
            immersionBar = ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)
                .autoStatusBarDarkModeEnable(true)
                .fitsSystemWindows(statusBarColor != Color.TRANSPARENT)
                .also { it.init() }
        }
        createdViewModels.toList().forEach { (viewModel, ownStore) -> dispatchViewModelCreated(viewModel, ownStore) }
        requireNotNull(viewBinding).onViewCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        viewBinding = null
        super.onDestroyView()
    }

    internal fun onViewModelCreated(viewModel: ViewModel, ownStore: Boolean) {
        if (createdViewModels.containsKey(viewModel)) return
        createdViewModels[viewModel] = ownStore
        // Without a view the view model is handed over in onViewCreated.
        if (view != null) dispatchViewModelCreated(viewModel, ownStore)
    }

    private fun dispatchViewModelCreated(viewModel: ViewModel, ownStore: Boolean) {
        if (viewModel is LiveDataVM) {
            // Loading and errors are shown by the fragment that owns the view model only.
            if (ownStore) {
                viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it == true) }
                viewModel.errorLiveData.observe(viewLifecycleOwner) { onShowError(it) }
            }
            onLiveDataVMCreated(viewModel)
        }
        if (viewModel is FlowVM) onFlowVMCreated(viewModel)
    }

    @Suppress("DEPRECATION")
    private fun showLoading(show: Boolean) {
        if (show) {
            val dialog = loadingDialog ?: ProgressDialog(requireContext()).apply {
                setMessage("加载中...")
                setCancelable(false)
            }.also { loadingDialog = it }
            if (!dialog.isShowing) dialog.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<*>?
                if (bindingClass != null) {
                    val inflate = bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return inflate.invoke(null, inflater, container, false) as VB
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("${javaClass.name} names no ViewBinding type")
    }
}
