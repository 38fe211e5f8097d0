/*
 * Shows a two-option radio dialog and reports the chosen option as an Int code through
 * onConfirmClick. The radio group listener keeps type in step with the checked button, mapping
 * rb_1 to 1 and rb_2 to 2. The confirm button passes type to the callback before dismissing, and
 * the cancel button only dismisses. Each button's clicks run in a main-thread coroutine guarded by
 * its own flag.
 */
package com.selmetra.mod_main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogSoundChoiceBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoundChoiceDialog:DialogFragment() {

    private lateinit var binding: DialogSoundChoiceBinding
    /**
     * Set by the caller before the dialog is shown; if left null, confirming only dismisses the
     * dialog.
     */
    var onConfirmClick: ((type:Int) -> Unit)? = null
    /**
     * Starts at 1 to match rb1, which is checked before the listener is attached, so that first
     * check never goes through the listener.
     */
    var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's context without the container, so the root takes no layout
        // params from a parent.
        binding = DialogSoundChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rb1.isChecked = true
            rgGroup.setOnCheckedChangeListener(object: RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(radioGroup: RadioGroup?, radioId: Int) {
                    // Any other radio id leaves type unchanged.
                    when(radioId){
                        com.selmetra.mod_main.R.id.rb_1 ->{
                            type = 1
                        }
                        com.selmetra.mod_main.R.id.rb_2 ->{
                            type = 2
                        }
                    }
                }
            })
            // Ignore repeated clicks for 600 ms after a handled click
            var negativeSingleClick = false
            tvNegative.setOnClickListener {
                MainScope().launch {
                    if (negativeSingleClick) return@launch
                    dismissAllowingStateLoss()
                    // The flag is raised only after the dismiss call, so the first click always
                    // runs and clicks within the next 600 ms return early.
                    negativeSingleClick = true
                    delay(600L)
                    negativeSingleClick = false
                }
            }
            var positiveSingleClick = false
            tvPositive.setOnClickListener {
                MainScope().launch {
                    if (positiveSingleClick) return@launch
                    // For example, checking rb_2 and tapping confirm invokes the callback with 2,
                    // then dismisses.
                    onConfirmClick?.invoke(type)
                    dismissAllowingStateLoss()
                    positiveSingleClick = true
                    delay(600L)
                    positiveSingleClick = false
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
