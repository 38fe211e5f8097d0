/*
 * Runs the startup gate: a first launch must accept a non-cancelable consent dialog, and later
 * launches go straight to a permission check. After that step, init() starts four requests
 * together: the ad list, the mask switch, the VIP switch and the pay config. Only the ad list
 * result decides what comes next: either a full-screen splash ad, whose dismissal or error opens
 * the main screen, or the main screen at once. The other results go into shared AdManager fields
 * for later screens.
 */
package com.selmetra.mod_main.module.splash

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import com.norsanor.commonmodule.dialog.AgreeAgainDialog
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.norsanor.commonmodule.sp.SpTime
import com.selmetra.mod_main.bean.VipSwitch
import com.selmetra.mod_main.databinding.ActivitySplashBinding
import com.selmetra.mod_main.module.main.MainActivity
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper

class SplashActivity : BaseViewMvvmActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * This is a lateinit property set in setupPresenterOrViewModel, so it must run before init()
     * or the observers touch it.
     */
    private lateinit var adViewModel: AdViewModel

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The saved flag sends returning users to the permission check, while a first launch must
        // accept the disclaimer before any request starts.
        if (SpFirst.isIKnow()) initWithPermissionCheck() else showDisclaimerDialog()
    }

    override fun initListener() {

    }

    private fun showDisclaimerDialog() {
        val dialog = AgreeDialog()
        dialog.isCancelable = false
        dialog.mOnAgreeListener = (object : AgreeDialog.OnAgreeListener {
            override fun onDisagree() {
                showAgreeAgainDialog()
            }

            // Accepting stores the flag so the dialog is not shown again. It then runs the
            // deferred application setup and starts the requests directly, without the permission
            // check.
            override fun agree() {
                SpFirst.saveIKnow(true)
                ApplicationHelper.initApplicationLazy(application)
                init()
                SpTime.saveTime()
            }
        })
        DialogHelper.show(dialog, this)
    }

    private fun showAgreeAgainDialog() {
        // This is the second chance after a refusal. Its listener handles only acceptance, with
        // the same steps as the first dialog.
        val dialog = AgreeAgainDialog()
        dialog.isCancelable = false
        dialog.mOnAgreeListener = (object : AgreeAgainDialog.OnAgreeListener {
            override fun agree() {
                SpFirst.saveIKnow(true)
                ApplicationHelper.initApplicationLazy(application)
                init()
                SpTime.saveTime()
            }
        })
        DialogHelper.show(dialog, this)
    }

    fun init() {
        // Each call only starts a request, and results come back through the observers in
        // initResponseListener. Reading vipSwitch and payConfig launches their requests as a side
        // effect of the property getters.
        adViewModel.getAd()
        adViewModel.maskSwitch()
        viewModel.vipSwitch
        viewModel.payConfig
    }

    /**
     * A refusal, permanent or not, continues startup the same way a grant does.
     */
    fun onPermissionDenied(){
        init()
    }

    fun onPermissionNeverAskAgain(){
        init()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to the two-argument extension, which reacts only to its own request
        // code.
        onRequestPermissionsResult(requestCode, grantResults)

    }

    private fun showSplashAd() {
        val width = ScreenUtil.getScreenWidth()
        val height = ScreenUtil.getRealHeight(this)
        BytedanceAdPlug.getInstance()?.showCSJSplashAd(this, mBinding.flContainer, width.toFloat(), height.toFloat(), object :
            SplashAdCallBack {
            override fun onAdDismissed() {
                toMain()
            }

            override fun onError(errorMessage: String) {
                toMain()
            }

            override fun onAdClicked() {

            }

            override fun onAdShow() {

            }

        })
    }

    private fun toMain() {
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        MainActivity.start(this)
        finish()
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        adViewModel.adResult.observe(this, object : Observer<Result<List<AdBean>>>{
            override fun onChanged(it: Result<List<AdBean>>?) {
                // Only a 200 code with a non-empty list counts. A null result, another code or an
                // empty list skips ads and goes straight to the main screen.
                if(it?.ret == 200 && !it.data.isNullOrEmpty()){
                    // The cached list is replaced, not merged, so AdManager.isShow sees only this
                    // response.
                    AdManager.mAdList.clear()
                    AdManager.mAdList.addAll(it.data)
                    if(AdManager.isShow(AdManager.AD_POS_SPLASH)){
                        showSplashAd()
                    }else{
                        toMain()
                    }
                }else{
                    toMain()
                }
            }
        })

        adViewModel.maskSwitchResult.observe(this, object : Observer<Result<MaskSwitch>>{
            override fun onChanged(it: Result<MaskSwitch>?) {
                // A null result, or one without data, leaves the mask switch unchanged.
                if(it != null){
                    AdManager.switchMask = it.data?.status ?: AdManager.switchMask
                }
            }
        })

        viewModel.vipSwitchResult.observe(this, object : Observer<VipSwitch>{
            override fun onChanged(it: VipSwitch?) {
                if(it != null){
                    AdManager.vipSwitch = it.status
                }
            }
        })
    }
}
