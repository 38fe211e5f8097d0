/*
 * Binds each VIP price option to a row that shows its real price, its title and a secondary price,
 * and marks the row at selectPosition as selected. Only rows that are bound again after
 * selectPosition changes update their highlight.
 */
package com.elletra.mod_vip.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean

class VipPriceAdapter :
    BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_price) {
    var selectPosition=0
    var onRefreshData:(()->Unit)?=null

    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        val clItem=holder.getView<ConstraintLayout>(R.id.cl_item)
        val tvOriginMoney=holder.getView<TextView>(R.id.tv_origin_money)
        val tvRealMoney=holder.getView<TextView>(R.id.tv_real_money)
        val tvTime=holder.getView<TextView>(R.id.tv_time)

        tvRealMoney.text=item.money
        tvTime.text=item.title
        // Only a title containing 永久 with remain_time above zero shows cost struck through. For
        // example, the same title with remain_time 0 takes the remark branch.
        if(item.title.contains("永久")&&item.remain_time>0){
            tvOriginMoney.paintFlags= tvOriginMoney.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginMoney.text=item.cost
        }else{
            tvOriginMoney.text=item.remark
            // replaces all paint flags, which also drops the strikethrough
            tvOriginMoney.paintFlags=Paint.FAKE_BOLD_TEXT_FLAG
        }
        // layoutPosition is read at bind time, so a row updates its highlight only when it is
        // bound again.
        if(selectPosition==holder.layoutPosition){
            clItem.isSelected=true
        }else{
            clItem.isSelected=false
        }
    }

}
