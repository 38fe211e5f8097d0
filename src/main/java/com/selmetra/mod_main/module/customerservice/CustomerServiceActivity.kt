/*
 * Feedback screen. initData asks the view model for the service contacts, which fill the email
 * text when they arrive. Send checks the content, maps the checked radio button to a type and
 * sends type, content and phone. On a 200 reply the screen closes; otherwise it shows a message.
 */
package com.selmetra.mod_main.module.customerservice

import android.os.Bundle
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityCustomerServiceBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity

/**
 * 联系客服: the service contacts and a feedback form (type, content, phone).
 */
class CustomerServiceActivity : BaseViewMvvmActivity<ActivityCustomerServiceBinding, CustomerServiceViewModel>() {

    override fun getViewBinding() = ActivityCustomerServiceBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("联系客服")
    }

    override fun initListener() {
        mBinding.tvSend.setOnClickListener {
            val content = mBinding.etContent.text.toString().trim()
            // Whitespace-only content counts as empty, so no request is made.
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            // rb_1 or no selection both give 1.
            val type = when (mBinding.rgGroup.checkedRadioButtonId) {
                R.id.rb_2 -> 2
                R.id.rb_3 -> 3
                else -> 1
            }
            // The phone is trimmed and sent even when empty.
            viewModel.doFeedBack(type, content, mBinding.etPhone.text.toString().trim())
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.qqIndexResult.observe(this) {
            // A null result leaves the text as laid out.
            if (it != null) mBinding.tvEmail.text = "客服QQ：${it.qq}\n客服邮箱：${it.email}"
        }
        // The request runs only while this is observed.
        // null: the server was not reached
        viewModel.feedback.observe(this) {
            // Only ret 200 counts as success. Any other ret shows the server's msg, and a null
            // value or null msg shows the fallback text.
            if (it?.ret == 200) {
                showToast("反馈成功")
                finish()
            } else {
                showToast(it?.msg ?: "网络异常，请稍后再试")
            }
        }
    }

    override fun initData() {
        viewModel.qqIndex()
    }
}
