// WeChat's login callback: WeChat opens <package>.wxapi.WXEntryActivity with its SendAuth answer.
// Stand-in step: turning the auth code into the WeChat user (openid, nickname, avatar) is a call to
// WeChat's own server, which this build cannot reach; the user entity is built from the auth code
// alone (id = code, no name or avatar).
package com.selmetra.mod_main.wxapi

import android.app.Activity
import android.os.Bundle
import com.lanrotro.umeng.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.UmThreePlatformAuthManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Answers the login in progress (UmThreePlatformAuthManager.authListener) and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    // WeChat's answer arrives in the launching intent; handleIntent hands it to onResp at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, UmThreePlatformAuthManager.WECHAT_APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val listener = UmThreePlatformAuthManager.authListener
        if (resp is SendAuth.Resp && listener != null) {
            UmThreePlatformAuthManager.authListener = null
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> listener.onAuthComplete(ThreePlatformUserInfoEntity(resp.code, "", ""))
                BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onAuthCancel()
                else -> listener.onAuthError()
            }
        }
    }
}
