/*
 * A bottom-sheet dialog lets the user choose between Alipay and WeChat Pay for one VIP price item,
 * then reports the choice through OnPayWayListener. onViewCreated binds the constructor values
 * into the layout, and PayConfigManager flags decide which payment rows are shown and which box
 * starts checked. The click handlers keep the two boxes mutually exclusive. Pressing pay passes
 * whether the Alipay box is checked, together with the bound item, to the listener, then dismisses
 * the dialog.
 */
package com.elletra.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.utils.PayConfigManager
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.DialogPayWayBinding
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

class PayWayDialog(var vipPriceBean: VipPriceBean = VipPriceBean(), var nickName:String = ""):DialogFragment() {
    var onPayWayListener:OnPayWayListener?=null
    var loadingDialog:LoadingDialog?=null
    private lateinit var binding:DialogPayWayBinding
    private var goodsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
        // Recreated by the system without its package and listener: it closes, and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_pay_way,container,false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true) // 默认为true
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vipPriceBean=vipPriceBean
        binding.nickName=nickName
        // If both flags are true, the WeChat block runs second, so WeChat starts checked. If
        // neither flag is true, this method shows no row and sets no box.
        if(PayConfigManager.showAlipay){//支付宝
            binding.llAlipay.visibility=View.VISIBLE
            binding.cbWechatPay.isChecked=false
            binding.cbAlipay.isChecked=true
        }
        if(PayConfigManager.showWechat){//微信
            binding.llWechatPay.visibility=View.VISIBLE
            binding.cbWechatPay.isChecked=true
            binding.cbAlipay.isChecked=false
        }
        initListener()
    }

    private fun initListener() {
        // Each of the four handlers checks one box and clears the other. Tapping a box that is
        // already checked leaves it checked instead of toggling it off.
        binding.cbAlipay.setOnClickListener {
            binding.cbAlipay.isChecked=true
            binding.cbWechatPay.isChecked=false
        }
        binding.cbWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked=true
            binding.cbAlipay.isChecked=false
        }
        binding.llAlipay.setOnClickListener {
            binding.cbAlipay.isChecked=true
            binding.cbWechatPay.isChecked=false
        }
        binding.llWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked=true
            binding.cbAlipay.isChecked=false
        }
        binding.setOnCloseListener {
            dismiss()
        }
        binding.setOnPayClick {
            binding.vipPriceBean?.let {
                // With neither payment flag on, tapping pay does nothing and the dialog stays
                // open. Otherwise the listener gets false whenever the Alipay box is unchecked.
                if(PayConfigManager.showWechat || PayConfigManager.showAlipay){
                    onPayWayListener?.onPayWay(binding.cbAlipay.isChecked, it)
                    dismiss()
                }
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // Gravity, animation and full-width layout are set in onStart, once the dialog's window
        // exists. dialog!! throws if no dialog was created.
        dialog!!.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.slideBottomInOut)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * onPayWay receives true when the Alipay box was checked at the moment pay was tapped, along
     * with the item bound to the dialog.
     */
    interface OnPayWayListener{
        fun onPayWay(isAlipay:Boolean,vipPriceBean: VipPriceBean )
    }
}
