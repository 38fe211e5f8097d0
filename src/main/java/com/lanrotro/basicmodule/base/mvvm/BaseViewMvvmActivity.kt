/*
 * Builds each screen from a view binding placed under a generated title bar. It finds the binding
 * and view model classes by reflection on the subclass's generic superclass. The view model's
 * showLoading drives one lazily created dialog, and showMsg drives toasts; both are observed with
 * this activity as owner. The reflective defaults in getViewBinding and setupPresenterOrViewModel
 * need the concrete class to extend this one directly, with concrete type arguments; otherwise
 * those methods must be overridden.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Base activity. onCreate runs, in this order: initSuperData (extras, window flags), the binding
 * as content under a title bar, EventBus registration when [useEventBus], setupPresenterOrViewModel
 * (creates [viewModel] of the VM type argument), initView, initListener, initResponseListener
 * (observes the view model's loading and message), initData.
 * The title bar (back + title) stays hidden until a title is set.
 */
abstract class BaseViewMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Both are set in onCreate; because they are lateinit, reading either before onCreate throws.
     */
    lateinit var mBinding: VB
    lateinit var viewModel: VM

    private var titleBar: FrameLayout? = null
    private var tvTitle: TextView? = null
    private var loadingDialog: LoadingDialog? = null

    abstract fun initSuperData()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initListener()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding and view model exist, so it must not touch them.
        initSuperData()
        mBinding = getViewBinding()
        setContentView(withTitleBar(mBinding.root))
        if (useEventBus()) EventBusHelper.register(this)
        setupPresenterOrViewModel()
        // initView and every later step may rely on both mBinding and viewModel.
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }

    /** Inflates the VB type argument's binding; subclasses usually return `XxxBinding.inflate(layoutInflater)`. */
    @Suppress("UNCHECKED_CAST")
    open fun getViewBinding(): VB = typeArgument(0).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

    @Suppress("UNCHECKED_CAST")
    open fun setupPresenterOrViewModel() {
        // ViewModelProvider hands back the same view model after a configuration change, so its
        // state survives recreation.
        viewModel = ViewModelProvider(this)[typeArgument(1) as Class<VM>]
    }

    open fun initResponseListener() {
        // true shows the dialog; false or null hides it.
        viewModel.showLoading.observe(this) { if (it == true) showLoading() else hideLoading() }
        viewModel.showMsg.observe(this) { showToast(it) }
    }

    open fun useEventBus(): Boolean = false

    fun showLoading() {
        // A late show request on a closing screen opens no dialog; otherwise the one dialog is
        // created once and reused afterwards.
        if (isFinishing) return
        (loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }).show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    /** Shows the title bar with [title]; `title = ...` and setTitle(...) both land here. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tvTitle?.text = title
        // Activity.setTitle(Int) also ends up here, so titles set from resources show the bar too.
        titleBar?.visibility = View.VISIBLE
    }

    fun getTvTitle(): TextView? = tvTitle

    fun setTitleBg(colorRes: Int) {
        titleBar?.setBackgroundResource(colorRes)
    }

    override fun onDestroy() {
        if (useEventBus()) EventBusHelper.unregister(this)
        // Dismissed here so the dialog's window is not left behind the destroyed activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Index 0 is VB and 1 is VM; with an intermediate generic class between this one and the
     * subclass, the casts fail at runtime.
     */
    private fun typeArgument(index: Int) =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>

    private fun withTitleBar(content: View): View {
        val back = TextView(this).apply {
            text = "返回"
            gravity = Gravity.CENTER_VERTICAL
            setPadding(DpAndPx.dip2px(16f), 0, DpAndPx.dip2px(16f), 0)
            setOnClickListener { finish() }
        }
        tvTitle = TextView(this).apply { textSize = 18f }
        // While GONE, the bar takes no height until setTitle shows it.
        titleBar = FrameLayout(this).apply {
            visibility = View.GONE
            addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Centred on the whole bar, not placed beside the back button.
            addView(tvTitle, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpAndPx.dip2px(48f)))
            // Height 0 with weight 1 gives the content all the height below the 48dp bar.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
