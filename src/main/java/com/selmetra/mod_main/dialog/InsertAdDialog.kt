package com.selmetra.mod_main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogInsertAdBinding

/**
 * Holds one interstitial (express feed) ad view. The view may be handed over before the dialog is
 * added; it is put into the container once the dialog's view exists. 关闭 shows only when the
 * dialog is cancelable.
 */
class InsertAdDialog : DialogFragment() {
    private lateinit var binding: DialogInsertAdBinding
    private var adView: View? = null

    fun setAdView(view: View) {
        adView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInsertAdBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.flAdContainer.addView(it)
        }
        binding.tvClose.visibility = if (isCancelable) View.VISIBLE else View.GONE
        binding.tvClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
