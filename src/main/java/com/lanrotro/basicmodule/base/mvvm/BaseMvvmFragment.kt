package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Base fragment. The view is [getViewBinding]'s root; once it exists the same chain as the base
 * activity runs: initSuperData, setupPresenterOrViewModel (creates [viewModel] of the VM type
 * argument, scoped to this fragment), initView, initListener, initResponseListener, initData.
 * Subclasses read their arguments in onCreate, before that chain. EventBus registration, when
 * [useEventBus], lasts from onCreate to onDestroy.
 * The type arguments may be nullable (`BaseMvvmFragment<XBinding?, XViewModel?>`).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmFragment<VB : ViewBinding?, VM : BaseViewModel?> : Fragment() {

    private var binding: VB? = null
    private var vm: VM? = null
    private var loadingDialog: LoadingDialog? = null

    val mBinding: VB get() = binding as VB
    val viewModel: VM get() = vm as VM

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun getLayout(): Int
    abstract fun initSuperData()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initListener()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSuperData()
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }

    open fun setupPresenterOrViewModel() {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<BaseViewModel>
        vm = ViewModelProvider(this)[type] as VM
    }

    open fun initResponseListener() {
        viewModel?.showLoading?.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
        viewModel?.showMsg?.observe(viewLifecycleOwner) { showToast(it) }
    }

    open fun useEventBus(): Boolean = false

    fun showLoading() {
        (loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }).show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (useEventBus()) EventBusHelper.unregister(this)
        super.onDestroy()
    }
}
