package com.selmetra.mod_main.wxapi

import android.app.Activity
import android.os.Bundle
import com.elletra.mod_vip.helper.PayHelper
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's pay callback: WeChat opens <package>.wxapi.WXPayEntryActivity when a payment ends. Whatever
 * it reports, WechatPayEvent is posted, and the subscribers ask the server whether the order is paid.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    // WeChat's answer arrives in the launching intent; handleIntent hands it to onResp at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, PayHelper.WECHAT_PAY_APP_ID).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusHelper.post(WechatPayEvent())
        }
    }
}
