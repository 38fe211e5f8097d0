/*
 * Shows a paged two-column grid of HomeIndexBean items, with the source picked by the dataType
 * argument and loaded through MainFViewModel. initData makes the first request, pull-to-refresh
 * sets page back to 1, and onLoadMore moves page forward. All of these land in
 * homeIndexListResult, whose observer replaces the list on page 1 and appends on later pages. Like
 * taps go to the view model, and the result is posted as a RefreshListEvent that every instance
 * with the same type and dataType applies to its item.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.HomeIndexBean
import com.selmetra.mod_main.databinding.FragmentWallpaperBinding
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.module.main.adapter.WallpaperAdapter
import com.selmetra.mod_main.module.main.vm.MainFViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_TYPE = "type"
private const val ARG_DATA_TYPE = "dataType"
private const val ARG_CATEGORY = "category"

class WallpaperFragment : BaseMvvmFragment<FragmentWallpaperBinding, MainFViewModel>(),
    OnLoadMoreListener {
    /**
     * Sent with every list request and compared with RefreshListEvent.catid to decide whether an
     * event belongs to this list.
     */
    private var type: Int? = 0
    // 数据类型：0-首页，1-分类，2-搜索，3-排行，4-我的收藏，5-我的下载
    private var dataType = 0
    /**
     * Used only by the category request (dataType 1); newInstance passes -1 when no category is
     * given.
     */
    private var category: Int? = 0
    /**
     * One-based page number. Refresh, search, login and collect events set it to 1, and onLoadMore
     * raises it; the list observer reads it to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Keeps the last search text so refresh and load-more for dataType 2 repeat that search; it
     * stays empty until getSearchResult is called.
     */
    private var keywords = ""
    private lateinit var mAdapter: WallpaperAdapter
    private lateinit var mEmptyView: View
    /**
     * Drawable resource shown in the empty view; it has to be set before getEmptyDataView runs.
     */
    private var emptyDrawable = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so a fragment without arguments acts as a home
        // list (dataType 0).
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            dataType = it.getInt(ARG_DATA_TYPE)
            category = it.getInt(ARG_CATEGORY)
        }
    }

    override fun initSuperData() {

    }

    /**
     * Search (2) sets only the drawable and sends no request, because its results start with
     * getSearchResult; an unknown dataType requests nothing.
     */
    override fun initData() {
        when (dataType) {
            0 -> {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getHomeIndex(page, type!!)
            }
            1 -> {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getCategoryIndex(page, type!!, category!!)
            }
            2 -> {
                emptyDrawable = R.drawable.empty_search
            }
            3 -> {
                emptyDrawable = R.drawable.empty_my_works
                viewModel.getRankList(page, type!!)
            }
            4 -> {
                emptyDrawable = R.drawable.empty_my_collect
                viewModel.getMyCollectList(page, type!!)
            }
            5 -> {
                emptyDrawable = R.drawable.empty_my_download
                viewModel.getMyDownloadList(page, type!!)
            }

        }

    }

    /**
     * The same drawable choice is made here because mEmptyView is built from emptyDrawable at the
     * end of this method.
     */
    override fun initView(savedInstanceState: Bundle?) {
        when (dataType) {
            0 -> {
                emptyDrawable = R.drawable.empty_my_works
            }
            1 -> {
                emptyDrawable = R.drawable.empty_my_works
            }
            2 -> {
                emptyDrawable = R.drawable.empty_search
            }
            3 -> {
                emptyDrawable = R.drawable.empty_my_works
            }
            4 -> {
                emptyDrawable = R.drawable.empty_my_collect
            }
            5 -> {
                emptyDrawable = R.drawable.empty_my_download
            }
        }
        // This creates mAdapter, which initListener, the observers and the event handlers all use.
        initRecyclerView()
        mEmptyView = getEmptyDataView()

    }

    override fun initListener() {
        mBinding.srlList.setOnRefreshListener {
            onRefresh()
        }
        // Toggles the like: is_like 0 sends 1 and any other value sends 0. The position travels
        // with the request so the result can find the item again.
        mAdapter.onLikeClick = { item, position ->
            val likeType = if (item.is_like == 0) {
                1
            } else {
                0
            }
            viewModel.likeGroup(item.id, likeType, position)
        }
    }

    private fun onRefresh() {
        page = 1
        when (dataType) {
            0 -> {
                viewModel.getHomeIndex(page, type!!)
            }
            1 -> {
                viewModel.getCategoryIndex(page, type!!, category!!)
            }
            2 -> {
                viewModel.getSearchResult(page, type!!, keywords)
            }
            3 -> {
                viewModel.getRankList(page, type!!)
            }
            4 -> {
                // For collections the first pull-to-refresh turns pull refreshing off; later
                // reloads come from collect events in onRefreshListEvent.
                mBinding.srlList.setEnableRefresh(false)
                viewModel.getMyCollectList(page, type!!)
            }
            5 -> {
                viewModel.getMyDownloadList(page, type!!)
            }
        }

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.apply {
            // The adapter is not updated here; the posted event comes back through
            // onRefreshListEvent, where this fragment and any other with the same catid and
            // dataType apply it.
            likeGroupResult.observe(this@WallpaperFragment, Observer {
                it?.let {
                    EventBusHelper.post(
                        RefreshListEvent(
                            it.type,
                            it.position,
                            RefreshListEvent.REFRESH_TYPE_LIKE,
                            this@WallpaperFragment.type!!,
                            this@WallpaperFragment.dataType
                        )
                    )
                }
            })
            // Shared by every dataType and every page.
            homeIndexListResult.observe(this@WallpaperFragment, Observer {
                if (mBinding.srlList.isRefreshing) {
                    mBinding.srlList.finishRefresh()
                }
                mAdapter.loadMoreModule.loadMoreComplete()
                // Replacing on page 1 makes a refresh or new search drop the old items.
                if (page == 1) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                // Paging stops once the loaded count reaches the server total. For example, with
                // pages of 20 and a total of 35, page 1 gives 20 < 35, and page 2 brings 35 >= 35,
                // which calls loadMoreEnd.
                val total = totalResult.value
                total?.let {
                    if (mAdapter.data.size >= total) {
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
                // The empty view is attached only when nothing is loaded.
                if (mAdapter.data.size == 0) {
                    mAdapter.setEmptyView(mEmptyView)
                }
            })
        }
    }

    private fun initRecyclerView() {
        mAdapter = WallpaperAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        val manager = GridLayoutManager(context, 2)
        // Ordinary items take one of the two columns. The empty view (shown when data is empty)
        // and the load-more footer take both columns.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (mAdapter.data.size == 0) {
                    return 2
                }
                return if (mAdapter.footerViewPosition != position) {
                    1
                } else {
                    2
                }
            }
        }
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = manager
            // Spacing of 15dp in both directions, matching the two-column grid.
            addItemDecoration(
                GridItemDecoration(
                    2,
                    DpAndPx.dip2px(15f), DpAndPx.dip2px(15f)
                )
            )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The detail screen gets the item id, its adapter position and this list's dataType.
            bundle.putInt("id", (adapter.getItem(position) as HomeIndexBean).id)
            bundle.putInt("position", position)
            bundle.putInt("dataType", dataType)
            RouterHelper.start("/my/WallPaperDetailActivity", bundle)
        }
    }


    /**
     * After loadMoreEnd the status is End, so no request is sent and page is not raised.
     */
    override fun onLoadMore() {
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        page++
        when (dataType) {
            0 -> {
                viewModel.getHomeIndex(page, type!!)
            }
            1 -> {
                viewModel.getCategoryIndex(page, type!!, category!!)
            }
            2 -> {
                viewModel.getSearchResult(page, type!!, keywords)
            }
            3 -> {
                viewModel.getRankList(page, type!!)
            }
            4 -> {
                viewModel.getMyCollectList(page, type!!)
            }
            5 -> {
                viewModel.getMyDownloadList(page, type!!)
            }
        }
    }

    /**
     * Called from outside the fragment to start a new search. Page 1 makes the observer replace
     * the current list.
     */
    fun getSearchResult(keywords: String) {
        this.keywords = keywords
        page = 1
        viewModel.getSearchResult(page, type!!, this.keywords)
    }

    /**
     * 获取空白页View
     */
    private fun getEmptyDataView(): View {
        // Passing rvList as parent with attach false gives the empty view correct layout params
        // without adding it to the list.
        val emptyView: View =
            layoutInflater.inflate(R.layout.view_empty_list, mBinding.rvList, false)
        val imgView: ImageView = emptyView.findViewById(R.id.iv_img)
        imgView.setImageResource(emptyDrawable)
        return emptyView
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because it changes adapter items and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListEvent(event: RefreshListEvent) {
        // Only events of this list's own catid are handled, and only lists of the same dataType
        // react.
        if (event.catid != type) {
            return
        }
        if (event.dataType != dataType) {
            return
        }
        // A collection list reloads entirely on a collect event and ignores likes. The other known
        // types go on to like handling, and unknown types stop here.
        when (dataType) {
            4 -> {
                if (event.refreshType == RefreshListEvent.REFRESH_TYPE_COLLECT) {
                    page = 1
                    viewModel.getMyCollectList(page, type!!)
                }
                return
            }
            0, 5, 1, 2, 3 -> {
            }
            else -> {
                return
            }
        }
        if (event.refreshType != RefreshListEvent.REFRESH_TYPE_LIKE) {
            return
        }
        // A position of -1 carries no item to update.
        if (event.position == -1) {
            return
        }
        // event.type is the new like state. For example, if likes is 10, type 1 gives 11 and type
        // 0 gives 9. The position is used as-is on this adapter.
        mAdapter.getItem(event.position).is_like = event.type
        if (event.type == 0) {
            mAdapter.getItem(event.position).likes =
                mAdapter.getItem(event.position).likes - 1
        } else {
            mAdapter.getItem(event.position).likes =
                mAdapter.getItem(event.position).likes + 1
        }
        mAdapter.notifyItemChanged(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login change reruns the initial load for the current dataType, from the first page.
        page = 1
        // For search (2) this only resets the drawable and does not repeat the search.
        initData()
    }

    companion object {
        /**
         * Builds the argument Bundle read in onCreate; category defaults to -1 for lists that are
         * not category lists.
         */
        @JvmStatic
        fun newInstance(type: Int, dataType: Int, category: Int = -1) =
            WallpaperFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putInt(ARG_DATA_TYPE, dataType)
                    putInt(ARG_CATEGORY, category)
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperBinding {
        // Inflated without attaching; the base fragment decides where the root goes.
        return FragmentWallpaperBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_wallpaper
    }

}
