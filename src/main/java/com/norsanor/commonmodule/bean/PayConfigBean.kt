/*
 * Serializable holder of per-channel payment settings; every channel starts null, and upacp reuses
 * the AliPayBean type.
 */
package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.bean.AliPayBean
import com.lanrotro.basicmodule.bean.WechatPayBean
import java.io.Serializable

class PayConfigBean : Serializable{
    var alipay: AliPayBean? = null
    var upacp: AliPayBean? = null
    var wechat: WechatPayBean? = null
}
