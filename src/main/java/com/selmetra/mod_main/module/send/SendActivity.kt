/*
 * Lets the user publish one piece of content: a video, or a grid of up to nine images, with a
 * title, tags, a category and, for video, a sound flag. The launching intent's extras supply the
 * video path, categoryId and any preselected images, and categoryId then decides which preview is
 * shown and which view-model upload is called. Tags come back from SendTagDialog, and the category
 * comes from ChooseCategoryDialog, which is fed by the categoryList LiveData. A sendResult
 * emission posts a refresh event and closes the screen.
 */
package com.selmetra.mod_main.module.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.norsanor.commonmodule.utils.GlideKEngine
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.databinding.ActivitySendBinding
import com.selmetra.mod_main.dialog.ChooseCategoryDialog
import com.selmetra.mod_main.dialog.SendTagDialog
import com.selmetra.mod_main.dialog.adapter.SendImageAdapter
import com.selmetra.mod_main.dialog.adapter.SendTagAdapter
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 防重复点击：点击后在 delay 毫秒内忽略后续点击
 */
private inline fun View.click(delay: Long = 600L, crossinline block: (View) -> Unit) {
    // Each listener keeps its own flag, and it is set only after block returns. It is cleared
    // again after delay milliseconds, so with the 600 ms default a second tap 300 ms later is
    // dropped.
    var isSingleClick = false
    setOnClickListener {
        // A new MainScope is created for every tap, so both block and the delay run on the main
        // thread.
        MainScope().launch {
            if (isSingleClick) return@launch
            block(this@click)
            isSingleClick = true
            kotlinx.coroutines.delay(delay)
            isSingleClick = false
        }
    }
}

/**
 * @description 发送
 */
class SendActivity : BaseViewMvvmActivity<ActivitySendBinding, SendViewModel>() {

    private lateinit var tagAdapter: SendTagAdapter
    private var imageAdapter = SendImageAdapter()

    var categoryId: Int = 0  //1视频  2高清壁纸  3自定义头像  4表情包

    var categoryList = ArrayList<CategoryBean>()
    var categoryBean: CategoryBean? = null

    /**
     * Used only for category 1: it is the video preview source and is force-unwrapped when
     * sending.
     */
    var path: String? = ""
    var imageList = ArrayList<String>()

    override fun getViewBinding(): ActivitySendBinding {
        return ActivitySendBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
        // If the intent or its extras are missing, path keeps its empty default, categoryId stays
        // 0, and imageList stays empty.
        intent?.run {
            extras?.run {
                path = getString("path")
                categoryId = getInt("categoryId")

                val list = getStringArrayList("imageList")
                if (list != null) {
                    imageList = list
                }
            }
        }

        // An empty string is the trailing placeholder entry; it is only appended while there are
        // fewer than nine entries, so a full grid of nine paths has no placeholder.
        if (imageList.size < 9) {
            imageList.add("")
        }
    }

    override fun initData() {
        // The result arrives through the categoryList observer, so the category dialog shows
        // whatever list has loaded by the time it is opened.
        viewModel.getCategory(categoryId)
    }

    override fun initView(savedInstanceState: Bundle?) {

        initTag()

        // An id outside 1–4 gets neither a video nor an image grid, and no title is set.
        when (categoryId) {
            1 -> {  //动态壁纸
                initVideo()
                setTitle("发布动态壁纸")
                mBinding.rvImage.visibility = View.VISIBLE
            }

            2 -> {  //静态壁纸
                setTitle("发布静态壁纸")
                initImageList()
                mBinding.flSound.visibility = View.GONE
            }

            3 -> {  //高清头像

                setTitle("发布头像")
                initImageList()
                mBinding.flSound.visibility = View.GONE
            }

            4 -> {  //表情包

                setTitle("发布表情包")
                initImageList()
                mBinding.flSound.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        /**
         * 添加标签
         */
        mBinding.flAddTag.click {
            // Each tap builds a new dialog, and its callback replaces the tag adapter's whole list
            // rather than appending to it.
            SendTagDialog().run {
                onCloseClick = { list ->

                    if (list.isEmpty()) {
                        mBinding.rvTag.visibility = View.GONE
                    } else {
                        mBinding.rvTag.visibility = View.VISIBLE
                    }

                    tagAdapter.setList(list)
                }

                DialogHelper.show(this, this@SendActivity)
            }
        }

        //设置声音
        mBinding.ivSendSound.setOnClickListener {
            // The selected state of this view doubles as the stored sound setting and is read when
            // sending.
            mBinding.ivSendSound.isSelected = !mBinding.ivSendSound.isSelected
        }

        /**
         * 选择分类
         */
        mBinding.flChooseCategory.click {
            ChooseCategoryDialog().run {

                setCategoryList(categoryList)

                setOnCloseClick { category ->
                    categoryBean = category
                    mBinding.tvCategoryName.text = category.name
                }

                DialogHelper.show(this, this@SendActivity)
            }
        }

        /**
         * 发送
         */
        mBinding.tvSend.click {

            val title = mBinding.etTitle.text.toString()
            if (title.isEmpty()) {
                ToastUtil.showToast("请添先加标题哦～")
                return@click
            }

            // The checks run in order: title, then tags, then category. Only the first failing
            // check shows its toast.
            if (tagAdapter.data.size == 0) {
                ToastUtil.showToast("请至少添加一个标签哦～")
                return@click
            }

            if (categoryBean == null) {
                ToastUtil.showToast("请选择分类")
                return@click
            }

            // Every tag is followed by a comma, so tags "a" and "b" produce "a,b," with a trailing
            // comma.
            val sbuffer = StringBuffer()
            val tagList = tagAdapter.data
            for (s: String in tagList) {
                sbuffer.append(s)
                sbuffer.append(",")
            }

            val sound = if (mBinding.ivSendSound.isSelected) 1 else 0

            // Categories 2–4 share one upload call and pass categoryId through; only 1 sends the
            // video path and sound flag.
            when (categoryId) {
                1 -> {
                    viewModel.sendDynamicWallPaper(path!!, title, sbuffer.toString(), categoryBean!!.id, sound)
                }

                2 -> {
                    // imageList is passed as it stands, including the empty placeholder whenever
                    // fewer than nine images are picked.
                    viewModel.sendImageList(imageList, title, sbuffer.toString(), categoryBean!!.id, categoryId)
                }

                3 -> {
                    viewModel.sendImageList(imageList, title, sbuffer.toString(), categoryBean!!.id, categoryId)
                }

                4 -> {
                    viewModel.sendImageList(imageList, title, sbuffer.toString(), categoryBean!!.id, categoryId)
                }
            }


        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // This replaces the whole list reference that the next category dialog will receive.
        viewModel.categoryList.observe(this@SendActivity, Observer {
            this@SendActivity.categoryList = it
        })

        viewModel.sendResult.observe(this@SendActivity, Observer {
            ToastUtil.showToast("发布成功")

            // The arguments are the refresh type for works and the current categoryId; the other
            // three slots are passed as -1.
            EventBusHelper.post(
                RefreshListEvent(
                    -1,
                    -1,
                    RefreshListEvent.REFRESH_TYPE_WORKS,
                    categoryId,
                    -1
                )
            )

            finish()
        })
    }

    /**
     * The video starts once prepared and restarts on completion, so the preview loops.
     */
    private fun initVideo() {
        mBinding.videoView.visibility = View.VISIBLE
        mBinding.videoView.setVideoPath(path)
        mBinding.videoView.setMediaController(MediaController(this))

        mBinding.videoView.setOnPreparedListener {
            mBinding.videoView.start()
        }

        mBinding.videoView.setOnCompletionListener {
            mBinding.videoView.start()
        }
    }

    /**
     * Must run before any listener touches tagAdapter, because it is lateinit and the send check
     * reads its data.
     */
    private fun initTag() {
        tagAdapter = SendTagAdapter()

        val manager = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端
        manager.flexDirection = FlexDirection.ROW
        //例如左对齐
        manager.justifyContent = JustifyContent.FLEX_START
        //按正常方向换行
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.CENTER

        mBinding.rvTag.run {
            adapter = tagAdapter
            layoutManager = manager
            // The tag list stays hidden until a dialog returns a non-empty list.
            visibility = View.GONE
        }
    }

    /**
     * The adapter is given the same imageList instance that the removal and picker code change,
     * and each change ends with another setList call.
     */
    private fun initImageList() {
        imageAdapter.setList(imageList)

        mBinding.rvImage.run {
            adapter = imageAdapter
            // Three columns, with 7.5 dp spacing from GridItemDecoration using the same column
            // count.
            layoutManager = GridLayoutManager(context, 3)
            visibility = View.VISIBLE

            addItemDecoration(
                GridItemDecoration(
                    3,
                    DpAndPx.dip2px(7.5f),
                    DpAndPx.dip2px(7.5f)
                )
            )
        }

        // Removing a real path leaves the last entry non-empty only when the grid was full, which
        // is when a placeholder is added back. For example, nine paths minus one gives eight paths
        // plus "".
        imageAdapter.onCloseClick = {
            imageList.remove(it)

            if (imageList.size != 0) {
                // The size check avoids indexing an empty list when the removed item was the only
                // entry.
                val picture = imageList[imageList.size - 1]
                if (picture.isNotEmpty()) {
                    imageList.add("")
                }
            }

            imageAdapter.setList(imageList)
        }

        // The pick limit is 9 - size + 1, which assumes the placeholder is present. For example,
        // three paths plus "" gives size 4 and 9 - 4 + 1 = 6, which brings the total up to nine.
        imageAdapter.onAddClick = {
            EasyPhotos.createAlbum(this@SendActivity, false, false, GlideKEngine.instance)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(9 - imageList.size + 1)
                .start(1001)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    if(data != null) {
                        val photos = data.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
                        if (photos != null && photos.isNotEmpty()) {

                        }
                    }
                }

                //图集
                1001 -> {
                    if(data != null) {
                        // Only request 1001, started by onAddClick, changes the image list.
                        val photos = data.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
                        if (photos != null && photos.isNotEmpty()) {

                            val bundle = Bundle()
                            val pathList = ArrayList<String>()
                            for (photo in photos) {
                                pathList.add(photo.path)
                            }

                            // The placeholder is dropped first so the new paths follow the
                            // existing ones, then it is re-added at the end if there is room.
                            imageList.remove("")
                            imageList.addAll(pathList)

                            // The picker's count limit keeps the total at nine or fewer, so the
                            // placeholder returns whenever the grid has room.
                            if (imageList.size < 9)
                                imageList.add("")

                            imageAdapter.setList(imageList)
                        }
                    }
                }
            }
        }
    }
}
