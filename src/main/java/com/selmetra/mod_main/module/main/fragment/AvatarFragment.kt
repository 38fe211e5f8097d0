/*
 * Shows a paged three-column grid of items for one list kind, chosen by dataType, and fills it
 * from MainFViewModel through AvatarAdapter. onCreate reads the arguments that newInstance stored.
 * initView builds the adapter and the empty view, which initListener then needs. initData sends
 * the first request. The page field is shared by the first load, refresh, load-more and search:
 * page 1 replaces the list and higher pages append to it. Like results go out as a
 * RefreshListEvent and come back through onRefreshListEvent, which patches the item in place or
 * reloads the collect list.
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
import com.selmetra.mod_main.databinding.FragmentAvatarBinding
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.module.main.adapter.AvatarAdapter
import com.selmetra.mod_main.module.main.vm.MainFViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_TYPE = "type"
private const val ARG_DATA_TYPE = "dataType"
private const val ARG_CATEGORY = "category"

/**
 * Use the [AvatarFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AvatarFragment : BaseMvvmFragment<FragmentAvatarBinding, MainFViewModel>(), OnLoadMoreListener {
    /**
     * Sent with every request and compared against event.catid, so it decides which
     * RefreshListEvents this list accepts.
     */
    private var type: Int? = 0
    private var category: Int? = 0
    // 0 home, 1 category, 2 search, 3 rank, 4 collect, 5 download
    private var dataType = 0
    /**
     * Page number starting at 1. It is reset to 1 by refresh, search, login changes and collect
     * events, and raised by onLoadMore.
     */
    private var page = 1
    private lateinit var mAdapter: AvatarAdapter
    private var emptyDrawable = 0
    private lateinit var mEmptyView: View
    /**
     * Used only by dataType 2. getSearchResult stores it so refresh and load-more repeat the same
     * query.
     */
    private var keywords = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance falls
        // back to type 0, dataType 0 and category 0.
        arguments?.let {
            type = it.getInt(ARG_TYPE)
            dataType = it.getInt(ARG_DATA_TYPE)
            category = it.getInt(ARG_CATEGORY)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAvatarBinding {
        return FragmentAvatarBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_avatar
    }

    override fun initData() {
        // Search (2) has no branch here, so it stays empty until getSearchResult is called. The
        // collect list (4) also turns off pull-to-refresh.
        when(dataType) {
            0 -> {
                viewModel.getHomeIndex(page, type!!)
            }
            1 -> {
                viewModel.getCategoryIndex(page, type!!, category!!)
            }
            3 -> {
                viewModel.getRankList(page, type!!)
            }
            4 -> {
                mBinding.srlList.setEnableRefresh(false)
                viewModel.getMyCollectList(page, type!!)
            }
            5 -> {
                viewModel.getMyDownloadList(page, type!!)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This has to run before getEmptyDataView, which reads emptyDrawable. Unknown dataTypes
        // get 0.
        emptyDrawable = when(dataType) {
            0 -> {
                R.drawable.empty_my_works
            }
            1 -> {
                R.drawable.empty_my_works
            }
            3 -> {
                R.drawable.empty_my_works
            }
            4 -> {
                R.drawable.empty_my_collect
            }
            2 -> {
                R.drawable.empty_search
            }
            5 -> {
                R.drawable.empty_my_download
            }
            else -> {
                0
            }
        }
        initRecyclerView()
        // Comes after emptyDrawable is set, so the image is already known when the view is
        // inflated.
        mEmptyView = getEmptyDataView()
    }

    override fun initListener() {
        mBinding.srlList.setOnRefreshListener {
            onRefresh()
        }
        // Asks for the opposite of the current state: is_like 0 requests 1, and any other value
        // requests 0. pos travels with the request so the result can find the row.
        mAdapter.onLikeClick = { item, pos ->
            viewModel.likeGroup(item.id, if (item.is_like == 0) 1 else 0, pos)
        }
    }

    /**
     * Uses the same dispatch as initData, plus search with the stored keywords. Because page is 1,
     * the response replaces the list.
     */
    private fun onRefresh() {
        page = 1
        when(dataType) {
            0 -> {
                viewModel.getHomeIndex(page, type!!)
            }
            1 -> {
                viewModel.getCategoryIndex(page, type!!, category!!)
            }
            3 -> {
                viewModel.getRankList(page, type!!)
            }
            4 -> {
                viewModel.getMyCollectList(page, type!!)
            }
            2 -> {
                viewModel.getSearchResult(page, type!!, keywords)
            }
            5 -> {
                viewModel.getMyDownloadList(page, type!!)
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.likeGroupResult.observe(this, Observer {
            it?.let {
                // The result is posted as an event rather than applied here, so every list with
                // the same catid and dataType updates through onRefreshListEvent, this one included.
                EventBusHelper.post(RefreshListEvent(it.type, it.position, RefreshListEvent.REFRESH_TYPE_LIKE, type!!, dataType))
            }
        })
        viewModel.homeIndexListResult.observe(this, Observer {
            // Ends the refresh spinner and the load-more footer for every response, whichever call
            // started it.
            if (mBinding.srlList.isRefreshing) {
                mBinding.srlList.finishRefresh()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 replaces the data. Later pages append, so page 2 of 30-item pages adds rows
            // 30 to 59.
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // When the loaded count reaches the server total, loadMoreEnd stops paging. For
            // example, with total 45 and 30 items per page, the second page brings 15 more, 45 >=
            // 45, and onLoadMore then returns early.
            viewModel.totalResult.value?.let { total ->
                if (mAdapter.data.size >= total) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // The empty view is attached only when no rows exist after the update.
            if (mAdapter.data.size == 0) {
                mAdapter.setEmptyView(mEmptyView)
            }
        })
    }

    private fun initRecyclerView() {
        mAdapter = AvatarAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Items take one of three columns. The footer position and the empty state take all three,
        // so the empty image stays full width.
        val manager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mAdapter.data.size == 0) 3 else {
                        if (mAdapter.footerViewPosition != position) 1 else 3
                    }
                }
            }
        }
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = manager
            addItemDecoration(
                GridItemDecoration(
                    3,
                    DpAndPx.dip2px(7.5F),
                    DpAndPx.dip2px(7.5F)
                )
            )
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterHelper.start("/my/WallPaperDetailActivity", Bundle().also {
                it.putInt("id", mAdapter.getItem(position).id)
                it.putInt("position", position)
                it.putInt("dataType", dataType)
            })
        }
    }

    override fun onLoadMore() {
        // Once loadMoreEnd has set the End status, no further page is requested.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        } else {
            // The page number goes up before the request, so the response handler sees page > 1
            // and appends.
            page ++
            when(dataType) {
                0 -> {
                    viewModel.getHomeIndex(page, type!!)
                }
                1 -> {
                    viewModel.getCategoryIndex(page, type!!, category!!)
                }
                3 -> {
                    viewModel.getRankList(page, type!!)
                }
                4 -> {
                    viewModel.getMyCollectList(page, type!!)
                }
                2 -> {
                    viewModel.getSearchResult(page, type!!, keywords)
                }
                5 -> {
                    viewModel.getMyDownloadList(page, type!!)
                }
            }
        }
    }

    /**
     * Entry point for search from outside the fragment. Resetting page makes the results replace
     * the current list.
     */
    fun getSearchResult(keywords: String) {
        this.keywords = keywords
        this.page = 1
        viewModel.getSearchResult(page, type!!, keywords)
    }

    private fun getEmptyDataView(): View {
        // rvList is passed only for layout params. With false, the view is not attached here, and
        // the adapter's setEmptyView shows it.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_list, mBinding.rvList, false)
        val ivImg = emptyView.findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(emptyDrawable)
        return emptyView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListEvent(event: RefreshListEvent) {
        // Only events whose catid and dataType match this list are handled, so lists of other
        // kinds ignore them.
        if (event.catid == type) {
            // Lists of the same type but a different dataType ignore the event.
            if (event.dataType == dataType) {
                when (dataType) {
                    // A like event sets is_like to the new state and moves likes by one. For
                    // example, unliking with likes 10 leaves 9. Position -1 means there is no row
                    // to patch.
                    0, 1, 3, 2, 5 -> {
                        if (event.refreshType == RefreshListEvent.REFRESH_TYPE_LIKE) {
                            if (event.position != -1) {
                                mAdapter.getItem(event.position).is_like = event.type
                                if (event.type == 0) {
                                    mAdapter.getItem(event.position).likes = mAdapter.getItem(event.position).likes - 1
                                } else {
                                    mAdapter.getItem(event.position).likes = mAdapter.getItem(event.position).likes + 1
                                }
                                mAdapter.notifyItemChanged(event.position)
                            }
                        }
                    }
                    // The collect list does not patch rows. A collect event reloads it from page
                    // 1, so added or removed items appear.
                    4 -> {
                        if (event.refreshType == RefreshListEvent.REFRESH_TYPE_COLLECT) {
                            page = 1
                            viewModel.getMyCollectList(page, type!!)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login change reruns the initial load from the first page.
        page = 1
        // Repeats the first load. For search this sends nothing, and for collect it disables
        // refresh again.
        initData()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given
         * type, data type and category.
         */
        @JvmStatic
        fun newInstance(type: Int, dataType: Int, category: Int = -1) =
            AvatarFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putInt(ARG_DATA_TYPE, dataType)
                    putInt(ARG_CATEGORY, category)
                }
            }
    }

    override fun initSuperData() {
    }
}
