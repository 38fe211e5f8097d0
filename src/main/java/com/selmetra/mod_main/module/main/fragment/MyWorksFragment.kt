/*
 * Shows a paged three-column grid of works or liked items, either the current user's or another
 * user's given by uid, chosen from the type and userType arguments. initData and onLoadMore pick
 * one of four view-model loaders from those two flags and the current page. Results arrive through
 * workListResult, where page 1 replaces the list and later pages append, and paging stops once the
 * adapter holds at least totalResult items. EventBus events reset page to 1 and reload:
 * RefreshListEvent only for the current user's matching list, LoginStatusEvent in every case.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.FragmentMyWorksBinding
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.module.main.adapter.MyWorksAdapter
import com.selmetra.mod_main.module.main.vm.MyWorksViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_TYPE = "type"
private const val ARG_USER_TYPE = "userType"
private const val ARG_UID = "uid"

class MyWorksFragment : BaseMvvmFragment<FragmentMyWorksBinding, MyWorksViewModel>() , OnLoadMoreListener{

    companion object {
        @JvmStatic
        fun newInstance(type: Int,
                        userType: Int = 0,
                        uid:Int = 0)
         =
            MyWorksFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putInt(ARG_USER_TYPE, userType)
                    putInt(ARG_UID, uid)
                }
            }
    }

    private var type: Int?  = 0//0代表我的作品，1代表喜欢的壁纸
    private var userType: Int?  = 0//0代表是自己，1代表是别人
    /**
     * Drawable resource for the empty view; it stays 0 when type is neither 0 nor 1.
     */
    private var emptyDrawable = 0

    /**
     * Page of the latest request; onLoadMore increments it, refresh and login events reset it to
     * 1, and the result observer uses it to choose between replacing and appending.
     */
    private var page = 1
    private var uid = 0

    private lateinit var mAdapter: MyWorksAdapter
    private lateinit var mEmptyView: View

    override fun getLayout(): Int {
        return R.layout.fragment_my_works
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyWorksBinding {
        return FragmentMyWorksBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults remain: type 0, userType 0, uid 0.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            userType = it.getInt(ARG_USER_TYPE)
            uid = it.getInt(ARG_UID)
        }
    }

    override fun initData() {

        // Example: newInstance(1, 1, 42) ends up calling getOtherLikeList(1, 42); a userType other
        // than 0 or 1 loads nothing.
        if (userType == 0) {
            if (type == 0) {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getMyWorkList(page)
            } else if (type == 1) {
                emptyDrawable = R.drawable.empty_likes
                viewModel.getLikeList(page)
            }
        } else if (userType == 1) {
            if (type == 0) {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getOtherWorkList(page, uid)
            } else if (type == 1) {
                emptyDrawable = R.drawable.empty_likes
                viewModel.getOtherLikeList(page, uid)
            }
        }

    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // emptyDrawable is chosen here as well because getEmptyDataView reads it when building the
        // empty view below.
        if (type == 0) {
            emptyDrawable = R.drawable.empty_my_works
        } else if (type == 1) {
            emptyDrawable = R.drawable.empty_likes
        }
        initRecyclerView()
        mEmptyView = getEmptyDataView()
    }

    override fun initListener() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.workListResult.observe(this, { list ->
            mAdapter.loadMoreModule.loadMoreComplete()
            if (page == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            // Example: with a total of 25 and 24 items shown, paging stays open; the page that
            // brings the count to 25 or more ends load-more. A null total never ends it.
            var total = viewModel.totalResult.value
            if (total != null) {
                if (mAdapter.data.size >= total) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }

            // The empty view is set only when no items exist after this result, reusing the one
            // view built in initView.
            if (mAdapter.data.size == 0)
                mAdapter.setEmptyView(mEmptyView)
        })
    }

    private fun initRecyclerView() {
        mAdapter = MyWorksAdapter()
        // type is only ever assigned non-null Ints, so the non-null assertion holds.
        mAdapter.type= type!!
        val layoutManager = GridLayoutManager(context, 3)
        // The empty view and the load-more footer take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no data the only row is the empty view, so it spans all 3 columns;
                // otherwise only the load-more footer does.
                if (mAdapter.data.size == 0) {
                    return 3
                } else {
                    return if (mAdapter.footerViewPosition == position){
                        3
                    }else{
                        1
                    }
                }
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mBinding.rvList.apply {
            adapter = mAdapter
            setLayoutManager(layoutManager)
            addItemDecoration(GridItemDecoration(3, DpAndPx.dip2px(7.5f), DpAndPx.dip2px(7.5f)))
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                // The item id is what the detail screen receives, routed by path through
                // RouterHelper.
                bundle.putInt("id", mAdapter.getItem(position).id)
                bundle.putInt("position", -1)
                bundle.putInt("dataType", -1)
                RouterHelper.start("/my/WallPaperDetailActivity", bundle)
            }
        })
    }

    private fun getEmptyDataView(): View {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_list, mBinding.rvList, false)
        // The image is fixed at inflation time to whatever emptyDrawable held when this ran.
        emptyView.findViewById<ImageView>(R.id.iv_img).setImageResource(emptyDrawable)
        return emptyView
    }

    override fun onLoadMore() {

        // End means the total was already reached, so no request is made and page is not advanced.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }

        page += 1

        // Same four-way choice as initData, now with the advanced page number.
        if (userType == 0) {
            if (type == 0) {
                viewModel.getMyWorkList(page)
            } else if (type == 1) {
                viewModel.getLikeList(page)
            }
        } else if (userType == 1) {
            if (type == 0) {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getOtherWorkList(page, uid)
            } else if (type == 1) {
                emptyDrawable = R.drawable.empty_likes
                viewModel.getOtherLikeList(page, uid)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListEvent( event: RefreshListEvent) {
        var refreshType = event.refreshType
        // Only the current user's list of the matching type reloads; lists of another user
        // (userType 1) ignore both refresh kinds.
        if (refreshType == RefreshListEvent.REFRESH_TYPE_WORKS) {
            when (userType) {
                0 -> {
                    if (type == 0) {
                        page = 1
                        viewModel.getMyWorkList(page)
                    }
                }
                1 -> {

                }
            }
        } else if (refreshType == RefreshListEvent.REFRESH_TYPE_LIKE) {
            when (userType) {
                0 -> {
                    if (type == 1) {
                        page = 1
                        viewModel.getLikeList(page)
                    }
                }
                1 -> {

                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login change reruns the initial load from the first page.
        page = 1
        initData()
    }
}
