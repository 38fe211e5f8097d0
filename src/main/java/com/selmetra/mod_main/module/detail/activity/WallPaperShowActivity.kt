/*
 * Shows one wallpaper entry and lets the user like, collect, preview, download or apply it. The id
 * from the intent extras goes to the view model; the detail result is stored in
 * wallPaperDetailBean and drawn by updateUi, either as a horizontally paged image list or, for
 * catid 1, as a video on the surface view. mCurrentPosition, moved only by the scroll listener,
 * picks which list item every toolbar action reads. Download and set actions pass a purchase
 * check, then a storage-permission request, then FileDownloaderHelper. Video wallpapers end in the
 * system live-wallpaper chooser. Pay and login events refetch the detail.
 */
package com.selmetra.mod_main.module.detail.activity

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.sp.user.SpUser
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.databinding.ActivityWallPaperDetailBinding
import com.selmetra.mod_main.dialog.InsertAdDialog
import com.selmetra.mod_main.dialog.ReportDialog
import com.selmetra.mod_main.dialog.SetAvatarDialog
import com.selmetra.mod_main.dialog.SoundChoiceDialog
import com.selmetra.mod_main.dialog.UserInfoDialog
import com.selmetra.mod_main.dialog.WallpaperPayDialog
import com.selmetra.mod_main.dialog.WallpaperSettingDialog
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.module.detail.adapter.WallpaperShowAdapter
import com.selmetra.mod_main.module.detail.vm.WallpaperShowViewModel
import com.selmetra.mod_main.service.VideoWallpaperServiceKT
import com.selmetra.mod_main.service.VideoWallpaperServiceKTA
import com.selmetra.mod_main.utils.mediaplayer.JsMediaPlayer
import com.selmetra.mod_main.utils.mediaplayer.OnPlayerCallback
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class WallPaperShowActivity : BaseViewMvvmActivity<ActivityWallPaperDetailBinding, WallpaperShowViewModel>() {
    /**
     * Read from the "id" extra and sent to getWallpaperDetail and wallpaperReport; the same id is
     * refetched after pay and login events.
     */
    var id = 0

    /**
     * Index taken from the extras and passed unchanged in every RefreshListEvent; it is not the
     * page shown here, which is mCurrentPosition.
     */
    var position = 0

    /**
     * Passed through unchanged as the last argument of each RefreshListEvent.
     */
    var dataType = 0

    /**
     * Preview state: for catid 1 and 2 it cycles 0 to 1 to 2 and back to 0; for catid 3 it toggles
     * between 0 and 1.
     */
    var previewMode = 0
    /**
     * Null until the first detail result arrives, so actions wrapped in let do nothing before
     * then.
     */
    var wallPaperDetailBean: WallpaperDetailBean? = null
    private lateinit var imageAdapter: WallpaperShowAdapter
    /**
     * Index into wallPaperDetailBean.list; it starts at 0 and changes only when a swipe settles.
     */
    var mCurrentPosition:Int = 0
    var mInsertAdDialog: InsertAdDialog? = null
    private lateinit var mMediaPlayer: JsMediaPlayer
    /**
     * False while the back button, toolbar and index label are visible; setOnlyWallpaperShow flips
     * it after each toggle.
     */
    var isOnlyShowWallpaper = false

    /**
     * Bundle.getInt returns 0 for a missing key, and null extras leave all three fields at 0.
     */
    override fun initSuperData() {
        intent?.apply {
            this.extras?.let {
                id = it.getInt("id")
                position = it.getInt("position")
                dataType = it.getInt("dataType")
            }
        }
    }

    override fun initData() {
        // The loading view is hidden by updateUi for image entries, or by the player's onPrepared
        // or onError for video entries.
        showLoading()

        viewModel.getWallpaperDetail(id)
        initAd()
    }


    /**
     * Runs only when AdManager allows the main insert position; the first returned ad view is
     * wrapped in an InsertAdDialog.
     */
    private fun initAd() {
        if (AdManager.isShow(AdManager.AD_POS_MAIN_INSERT)) {
            BytedanceAdPlug.getInstance()
                ?.fetchFlowAd(
                    this,
                    AdConfigManager.getInstance().mainInsertInfo,
                    300f,
                    0f,
                    1,
                    object : FlowAdCallBack() {
                        override fun onAdViewLoad(adViews: MutableList<out View>) {
                            // An empty result shows no dialog, and mInsertAdDialog stays null.
                            if (adViews.isNotEmpty()) {
                                mInsertAdDialog = InsertAdDialog()
                                mInsertAdDialog?.run {
                                    setAdView(adViews[0])
                                    //根据后台开关决定插屏广告是否可以关闭
                                    isCancelable = AdManager.switchMask != 1
                                    // commitAllowingStateLoss lets the ad dialog be added even if
                                    // the callback arrives after the activity saved its state,
                                    // instead of throwing.
                                    supportFragmentManager.beginTransaction()
                                        .add(this, "ad2")
                                        .commitAllowingStateLoss()
                                }
                            }
                        }

                        override fun onError(errorMessage: String) {
                            super.onError(errorMessage)
                        }

                        override fun onAdDismissed() {

                        }

                        // Clicking the ad or opening its dislike menu closes the dialog; the ?.
                        // makes this a no-op if no dialog was built.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            mInsertAdDialog?.dismissAllowingStateLoss()
                        }

                        override fun onDisLikeSelected(
                            view: View,
                            enforce: Boolean
                        ) {

                        }

                        override fun onDisLikeShow() {
                            super.onDisLikeShow()
                            mInsertAdDialog?.dismissAllowingStateLoss()
                        }
                    })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        imageAdapter = WallpaperShowAdapter()
        mBinding.rvList.apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // PagerSnapHelper makes each swipe settle on exactly one page, so the first visible
        // position at idle is the page being shown.
        PagerSnapHelper().attachToRecyclerView(mBinding.rvList)
        // mMediaPlayer is created here, and updateUi, the back handlers and onDestroy all depend
        // on it existing.
        initPlayer()
    }


    /**
     * Toggles the on-screen controls. With isOnlyShowWallpaper false, the back button, toolbar and
     * index fade out and the flag becomes true; the next call fades them back in and resets the
     * flag to false.
     */
    private fun setOnlyWallpaperShow() {
        if (!isOnlyShowWallpaper) {
            mBinding.ivBack.apply {
                visibility = View.GONE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_out
                )
            }
            mBinding.toolView.apply {
                visibility = View.GONE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_out
                )
            }
            mBinding.tvIndex.apply {
                visibility = View.GONE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_out
                )
            }
        } else {
            mBinding.ivBack.apply {
                visibility = View.VISIBLE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_in
                )
            }
            mBinding.toolView.apply {
                visibility = View.VISIBLE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_in
                )
            }
            mBinding.tvIndex.apply {
                visibility = View.VISIBLE
                animation = AnimationUtils.loadAnimation(
                    this@WallPaperShowActivity,
                    R.anim.dd_mask_in
                )
            }
        }

        isOnlyShowWallpaper = !isOnlyShowWallpaper
    }

    override fun initListener() {
        // The surface view only receives taps for video entries; image pages get the same toggle
        // through the adapter's item click set in initRecyclerView.
        mBinding.surfaceView.setOnClickListener {
            setOnlyWallpaperShow()
        }
        // This local is captured by the click lambda, so it persists between clicks of the back
        // button.
        var isSingleClick = false
        mBinding.ivBack.setOnClickListener {
            //600毫秒内的重复点击被忽略
            MainScope().launch {
                if (isSingleClick) return@launch
                // The player is stopped before finish so video playback does not continue while
                // the activity closes.
                mMediaPlayer.stop()
                finish()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        mBinding.toolView.onItemClick = {
            when (it) {
                0 -> {
                    //个人信息
                    showUserInfoDialog()
                }
                1 -> {
                    //点赞
                    wallPaperDetailBean?.let {
                        // Sends the opposite of the current state: any nonzero is_like sends 0,
                        // and 0 sends 1. The toolbar only changes once likeSingleResult reports
                        // back.
                        viewModel.likeSingle(
                            it.list?.get(mCurrentPosition)!!.id,
                            if (it.list?.get(mCurrentPosition)!!.is_like != 0) 0 else 1
                        )
                    }

                }
                2 -> {
                    //收藏
                    wallPaperDetailBean?.let {
                        // Same toggle rule as like, using is_collect for the item at
                        // mCurrentPosition.
                        viewModel.collectSingle(
                            it.list?.get(mCurrentPosition)!!.id,
                            if (it.list?.get(mCurrentPosition)!!.is_collect != 0) 0 else 1
                        )
                    }
                }
                3 -> {
                    //预览效果
                    wallPaperDetailBean?.apply {
                        // Preview behavior depends on the entry's category; any catid other than
                        // 1, 2 or 3 does nothing here.
                        when(this@apply.catid){
                            // The three states show the time overlay, then the two icon overlays,
                            // then nothing, with the toolbar icon changed to match each state.
                            1,2->{
                                if (previewMode == 0) {
                                    previewMode = 1
                                    mBinding.ivPreviewTimeHead.visibility = View.VISIBLE
                                    mBinding.ivPreviewIconHead.visibility = View.GONE
                                    mBinding.ivPreviewIconBottom.visibility = View.GONE
                                    mBinding.toolView.setPreviewIcon(R.drawable.wallpaper_detail_preview_left)
                                } else if (previewMode == 1) {
                                    previewMode = 2
                                    mBinding.ivPreviewTimeHead.visibility = View.GONE
                                    mBinding.ivPreviewIconHead.visibility = View.VISIBLE
                                    mBinding.ivPreviewIconBottom.visibility = View.VISIBLE
                                    mBinding.toolView.setPreviewIcon(R.drawable.wallpaper_detail_preview_right)
                                } else {
                                    previewMode = 0
                                    mBinding.ivPreviewTimeHead.visibility = View.GONE
                                    mBinding.ivPreviewIconHead.visibility = View.GONE
                                    mBinding.ivPreviewIconBottom.visibility = View.GONE
                                    mBinding.toolView.setPreviewIcon(R.drawable.wallpaper_detail_eye)
                                }
                            }
                            3->{
                                if (previewMode == 0) {
                                    previewMode = 1
                                    mBinding.toolView.setPreviewIcon(R.drawable.wallpaper_detail_preview_left)
                                    // The adapter reads isPreviewMode when binding, so
                                    // notifyDataSetChanged is needed to redraw every page in the
                                    // new mode.
                                    imageAdapter.isPreviewMode = true
                                    imageAdapter.notifyDataSetChanged()
                                } else {
                                    previewMode = 0
                                    mBinding.toolView.setPreviewIcon(R.drawable.wallpaper_detail_eye)
                                    imageAdapter.isPreviewMode = false
                                    imageAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                4 -> {
                    //下载
                    if (SpUser.checkLogin()) {
                        checkIsCanDownload()
                    } else {
                        ToastUtil.showToast("请先登录")
                        RouterHelper.start("/login/LoginChoiceActivity")
                    }
                }
                5 -> {
                    //设置壁纸
                    checkCanSetWallpaper()
                }
            }
        }
    }

    private fun showUserInfoDialog() {
        val dialog = UserInfoDialog()
        dialog.wallpaperDetailBean = wallPaperDetailBean
        // The report entry opens the report dialog; the user entry opens the other user's screen
        // with user_id from the entry.
        dialog.setOnReportClick {
            showReportDialog()
        }
        dialog.setOnUserInfoClick {
            val bundle = Bundle()
            bundle.putInt("userId", wallPaperDetailBean?.user_id!!)
            RouterHelper.start("/my/OtherUserInfoActivity", bundle)
        }
        DialogHelper.show(dialog, this)
    }

    private fun showReportDialog() {
        val dialog = ReportDialog()
        dialog.wallpaperDetailBean = wallPaperDetailBean
        dialog.setOnConfirmClick {
            // The report is sent with the activity's id and the value the dialog returns, not with
            // the current item's id.
            viewModel.wallpaperReport(id, it)
        }
        DialogHelper.show(dialog, this)
    }

    override fun getViewBinding(): ActivityWallPaperDetailBinding {
        return ActivityWallPaperDetailBinding.inflate(layoutInflater)
    }

    private fun showSoundChoiceDialog() {
        val dialog = SoundChoiceDialog()
        // The chosen sound type is stored first. On API 22 and above the battery reminder is shown
        // before the download; older versions download right away.
        dialog.onConfirmClick = {
            SpUser.setSoundType(it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                showOpenBatteryDialog()
            } else {
                downloadSetDynamicWithPermissionCheck()
            }

        }
        DialogHelper.show(dialog, this)
    }

    private fun showOpenBatteryDialog() {
        val dialog = CommonDialog()
        dialog.setContentText("为防止设置失效，打开手机【设置】-【电池】-【耗电保护】，找到【壁纸盒子】，【后台冻结】和【异常耗电自动优化】设置关闭状态即可；如已设置请忽略")
        dialog.setNegativeText("已设置")
        dialog.setPositiveText("去设置")
        // The positive button only opens system Settings; only the negative button goes on to
        // download and set the video wallpaper.
        dialog.setOnPositiveClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        dialog.setOnNegativeClickListener {
            downloadSetDynamicWithPermissionCheck()
        }
        DialogHelper.show(dialog, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The player is stopped after the default back handling has started finishing the
        // activity.
        mMediaPlayer.stop()
    }

    private fun showWallpaperSettingDialog() {
        val dialog = WallpaperSettingDialog()
        // For catid 1, all three screen choices take the video download path. Other categories
        // pass the dialog's type to setWallpaper(type). The system option goes through the
        // storage-permission wrapper around openWallpaper.
        dialog.onItemClick = {
            if (it == dialog.TYPE_SETTING_LOCK) {
                //锁屏
                if (wallPaperDetailBean != null && wallPaperDetailBean?.catid == 1) {
                    downloadSetDynamicWithPermissionCheck()
                } else {
                    setWallpaper(it)
                }
            } else if (it == dialog.TYPE_SETTING_LAUNCHER) {
                //桌面
                if (wallPaperDetailBean != null && wallPaperDetailBean?.catid == 1) {
                    downloadSetDynamicWithPermissionCheck()
                } else {
                    setWallpaper(it)
                }

            } else if (it == dialog.TYPE_SETTING_LAUNCHER_LOCK) {
                //桌面+锁屏
                if (wallPaperDetailBean != null && wallPaperDetailBean?.catid == 1) {
                    downloadSetDynamicWithPermissionCheck()
                } else {
                    setWallpaper(it)
                }

            } else if (it == dialog.TYPE_SETTING_SYSTEM) {
                openWallpaperWithPermissionCheck(it)
            }
        }
        DialogHelper.show(dialog, this)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.wallpaperDetailResult.observe(this, Observer {
            // The bean is stored before updateUi so the scroll listener and toolbar actions find
            // the new data.
            wallPaperDetailBean = it
            updateUi(it)
        })
        viewModel.wallpaperReportResult.observe(this, Observer {
            ToastUtil.showToast("举报成功")
        })
        viewModel.likeSingleResult.observe(this, Observer {
            mBinding.toolView.setLike(it)
            // Writing the result back into the list makes the next toggle start from the new
            // value; the event carries the outer position, the catid and the dataType.
            wallPaperDetailBean?.list!![mCurrentPosition].is_like = it
            EventBusHelper.post(
                RefreshListEvent(
                    it,
                    position,
                    RefreshListEvent.REFRESH_TYPE_LIKE,
                    wallPaperDetailBean?.catid!!,
                    dataType
                )
            )
        })
        viewModel.collectSingleResult.observe(this, Observer {
            mBinding.toolView.setCollect(it)
            // Mirrors the like observer, using is_collect and REFRESH_TYPE_COLLECT.
            wallPaperDetailBean?.list!![mCurrentPosition].is_collect = it
            EventBusHelper.post(
                RefreshListEvent(
                    it,
                    position,
                    RefreshListEvent.REFRESH_TYPE_COLLECT,
                    wallPaperDetailBean?.catid!!,
                    dataType
                )
            )
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * For image entries it hides loading, attaches the scroll and click listeners, fills the
     * adapter and hides the surface. The index label is filled only for more than one item: three
     * items give "1/3", one item leaves it blank.
     */
    private fun updateUi(wallpaperDetailBean: WallpaperDetailBean? = null) {
        wallpaperDetailBean?.let {
            if (it.catid != 1) {
                hideLoading()
                initRecyclerView()


                imageAdapter.setList(it.list)
                mBinding.surfaceView.visibility = View.GONE
                if (it.list != null && it.list!!.size > 1) {
                    mBinding.tvIndex.text = "1/${it.list!!.size}"
                } else {
                    mBinding.tvIndex.text = ""
                }

            } else {
                // For video entries the list is hidden and the entry's own thumb becomes the
                // player path; loading stays visible until the player prepares or fails.
                mBinding.rvList.visibility = View.GONE
                mMediaPlayer.path = it.thumb
            }


            mBinding.toolView.setCategoryMode(it.catid)
            // Both paths read list[mCurrentPosition], so even a video entry needs a non-null list
            // with an item at that index, or the !! throws.
            mBinding.toolView.setLike(it.list?.get(mCurrentPosition)!!.is_like)
            mBinding.toolView.setCollect(it.list?.get(mCurrentPosition)!!.is_collect)

        }

    }

    /**
     * Saves the downloaded path and opens the system live-wallpaper chooser, alternating between
     * two service classes. With stored index 0 it stores 1 and names VideoWallpaperServiceKT; the
     * next call sees 1, stores 0 and names VideoWallpaperServiceKTA.
     */
    private fun startVideoService(filePath: String) {
        if (SpUser.getWallpaperIndex() == 0){
            SpUser.setWallpaperIndex(1)
            // The path is saved before the chooser starts, so the service named in the intent can
            // read it from SpUser.
            SpUser.setVideoPath(filePath)
            val componentName: ComponentName
            componentName = ComponentName(
                this@WallPaperShowActivity,
                VideoWallpaperServiceKT::class.java
            )
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName)
            startActivityForResult(intent, 1111)
        }else{
            SpUser.setVideoPath(filePath)
            SpUser.setWallpaperIndex(0)
            val componentName: ComponentName
            componentName = ComponentName(
                this@WallPaperShowActivity,
                VideoWallpaperServiceKTA::class.java
            )
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName)
            startActivityForResult(intent, 1111)
        }
    }

    /**
     * Called from updateUi for image entries only; it ties page changes to mCurrentPosition, the
     * toolbar state and the index label.
     */
    private fun initRecyclerView() {
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The position only updates once a swipe settles. The bounds check keeps the
                // index inside the list; with 5 items, position 4 passes because 4 + 1 <= 5 and
                // shows "5/5". A null list throws here.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition + 1 <= wallPaperDetailBean?.list!!.size && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once the page changes, the toolbar like and collect icons and the "n/size"
                    // label follow the new item. For example, settling on index 2 of 4 shows
                    // "3/4".
                    mCurrentPosition = firstVisibleItemPosition
                    wallPaperDetailBean?.let {
                        mBinding.toolView.setLike(it.list?.get(mCurrentPosition)!!.is_like)
                        mBinding.toolView.setCollect(it.list?.get(mCurrentPosition)!!.is_collect)
                        if (it.list != null && it.list!!.size > 1) {
                            mBinding.tvIndex.text = "${mCurrentPosition + 1}/${it.list!!.size}"
                        } else {
                            mBinding.tvIndex.text = ""
                        }

                    }
                }
            }

        })
        // A tap on any image page toggles the controls, just as a tap on the surface does for
        // video.
        imageAdapter.setOnItemClickListener { _, _, _ ->
            setOnlyWallpaperShow()
        }
    }

    private fun setWallpaper(type: Int) {
        wallPaperDetailBean?.let {
            // The current item's thumb and the setting type go to the view model, which applies
            // the still wallpaper.
            viewModel.setWallpaper(this, it.list?.get(mCurrentPosition)!!.thumb, type)
        }
    }


    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Permission target for the system-setting option; it runs setWallpaper(type) once storage
     * access is granted.
     */
    fun openWallpaper(type: Int) {
        setWallpaper(type)
    }

    /**
     * The surface holder reaches the player in surfaceCreated, and each surfaceChanged calls
     * restart. Playback itself starts in onPrepared, which also hides the loading view.
     */
    private fun initPlayer(){
        mMediaPlayer = JsMediaPlayer()
        val surfaceHolder = mBinding.surfaceView.holder
        surfaceHolder.addCallback(object: SurfaceHolder.Callback{
            override fun surfaceCreated(holder: SurfaceHolder) {
                Log.e("surfaceCreated","surfaceCreated: ")
                mMediaPlayer.setSurfaceHolder(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Log.e("surfaceChanged","$width-$height")
                mMediaPlayer.restart()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Log.e("surfaceDestroyed","surfaceDestroyed: ")
            }
        })
        mMediaPlayer.setOnPlayerListener(object : OnPlayerCallback {
            override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
                Log.e("onVideoSizeChanged","$width-$height")
            }

            override fun onPrepared(mp: MediaPlayer) {
                Log.e("Player","onPrepared: ")
                hideLoading()
                mMediaPlayer.start()
            }

            override fun onCompletion(mp: MediaPlayer) {

            }

            // A playback error hides loading and shows a toast; there is no retry.
            override fun onError(mp: MediaPlayer, what: Int, extra: Int) {
                Log.e("onError","$what")
                hideLoading()
                ToastUtil.showToast("视频加载失败")
            }

            override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                Log.e("isShow","$isLoading")
            }

            override fun onStateChanged(curState: Int) {
                Log.e("onStateChanged","$curState")
            }

        })
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Downloads the current item's thumb under its name plus the current time in milliseconds, so
     * repeated downloads get distinct file names. On completion the local path goes to
     * startVideoService; on error only the loading view is hidden.
     */
    fun downloadSetDynamic() {
        showLoading()
        wallPaperDetailBean?.let {
            val helper = FileDownloaderHelper()
            helper.startDownload(it.list?.get(mCurrentPosition)!!.thumb, it.list?.get(mCurrentPosition)!!.name + System.currentTimeMillis(), object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun completed(task: BaseDownloadTask?) {
                    hideLoading()
                    startVideoService(task?.path!!)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    hideLoading()
                }

                override fun warn(task: BaseDownloadTask?) {

                }
            })
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Downloads the current item without a loading view, using the same file naming as
     * downloadSetDynamic.
     */
    fun downloadAvatar() {
        wallPaperDetailBean?.let {
            val helper = FileDownloaderHelper()
            helper.startDownload(it.list?.get(mCurrentPosition)!!.thumb, it.list?.get(mCurrentPosition)!!.name + System.currentTimeMillis(), object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                // The downloaded file's path is sent as the new avatar; a failure says so.
                override fun completed(task: BaseDownloadTask?) {
                    viewModel.editAvatar(task?.path!!)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    ToastUtil.showToast("下载失败")
                }

                override fun warn(task: BaseDownloadTask?) {

                }
            })
        }
    }

    /**
     * Free items (purchase_type 0) and bought items (is_buy 1) download directly. Items with
     * purchase_type 1 download for VIP users. Anything else opens the buy dialog; for example
     * purchase_type 1, is_buy 0 and no VIP leads to the dialog.
     */
    private fun checkIsCanDownload() {
        wallPaperDetailBean?.let {
            if (it.purchase_type == 0) {
                //免费
                downloadWithPermissionCheck(it)
            } else if (it.is_buy == 1) {
                //已购买
                downloadWithPermissionCheck(it)
            } else {
                //未购买
                if (it.purchase_type == 1 && SpUser.checkVip()) {
                    downloadWithPermissionCheck(it)
                } else if (it.purchase_type == 2 && it.is_buy == 1) {
                    downloadWithPermissionCheck(it)
                } else {
                    showBuyDialog()
                }
            }
        }
    }

    /**
     * Uses the same purchase rules as checkIsCanDownload, but ends in the category dispatch in
     * setWallpaper() instead of a download.
     */
    private fun checkCanSetWallpaper() {
        wallPaperDetailBean?.let {
            if (it.purchase_type == 0) {
                //免费
                setWallpaper()
            } else if (it.is_buy == 1) {
                //已购买
                setWallpaper()
            } else {
                //未购买
                if (it.purchase_type == 1 && SpUser.checkVip()) {
                    setWallpaper()
                } else if (it.purchase_type == 2 && it.is_buy == 1) {
                    setWallpaper()
                } else {
                    showBuyDialog()
                }
            }
        }
    }

    /**
     * Catid 1 goes through sound choice to the video flow, catid 2 opens the screen-choice dialog,
     * and catid 3 opens the avatar dialog; other values do nothing.
     */
    private fun setWallpaper() {
        wallPaperDetailBean?.let {
            when (it.catid) {
                1 -> {
                    showSoundChoiceDialog()
                }
                2 -> {
                    showWallpaperSettingDialog()
                }
                3 -> {
                    showSetAvatarDialog()
                }
            }
        }
    }

    private fun showSetAvatarDialog() {
        val dialog = SetAvatarDialog()
        dialog.onSettingClick = {
            downloadAvatarWithPermissionCheck()
        }
        DialogHelper.show(dialog, this)
    }

    private fun showBuyDialog() {
        val dialog = WallpaperPayDialog()
        dialog.wallpaperDetailBean = wallPaperDetailBean
        // Type 0 routes with vip_amount and paytype 1; any other type routes with amount, the
        // bean's id as pid, and paytype 10. A later PaySuccessEvent refetches the detail.
        dialog.onItemClick = { type, bean ->
            if (type == 0) {
                RouterHelper.build("/vip/PayWayDialogActivity")
                    .withString("money", bean?.vip_amount)
                    .withInt("type", type)
                    .withInt("paytype", 1)
                    .navigation()
            } else {
                RouterHelper.build("/vip/PayWayDialogActivity")
                    .withString("money", bean?.amount)
                    .withInt("type", type)
                    .withInt("pid", bean?.id!!)
                    .withInt("paytype", 10)
                    .navigation()
            }
        }
        DialogHelper.show(dialog, this)
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Records a download statistic for the current item's id, then starts a plain download with no
     * progress or completion listener.
     */
    fun download(wallpaperDetailBean: WallpaperDetailBean?) {
        wallpaperDetailBean?.let {
            viewModel.downloadStatistics(it.list?.get(mCurrentPosition)!!.id)
            val helper = FileDownloaderHelper()
            helper.startDownload(it.list?.get(mCurrentPosition)!!.thumb, it.list?.get(mCurrentPosition)!!.name + System.currentTimeMillis())
        }
    }

    override fun onDestroy() {
        // The player is stopped before the base class tears down the activity.
        mMediaPlayer.stop()
        super.onDestroy()
    }

    /**
     * Only request code 1112 re-runs the permission-checked dynamic download and set flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1112) {
            downloadSetDynamicWithPermissionCheck()
            // The result extras are only logged.
            Log.e("extras", data?.extras.toString())
        }
    }

    //判断指定的动态壁纸服务是否在运作中
    fun isLiveWallpaperServiceRunning(context: Context?, targetServiceName: String): Boolean {
        val wallManager = WallpaperManager.getInstance(context)
        //通过WallpaperInfo获取当前正在运行的LiveWallpaper
        val wallpaperInfo = wallManager.wallpaperInfo
        // Returns false when no live wallpaper is active, because wallpaperInfo is then null;
        // otherwise the running service's name must match exactly.
        return wallpaperInfo != null && wallpaperInfo.serviceName == targetServiceName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Refetching makes updateUi run again with the new purchase state.
        viewModel.getWallpaperDetail(id)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login change refetches the detail as well, so the user-specific flags such as is_like,
        // is_collect and is_buy come from the new response.
        viewModel.getWallpaperDetail(id)
    }
    override fun useEventBus(): Boolean {
        return true
    }
}
