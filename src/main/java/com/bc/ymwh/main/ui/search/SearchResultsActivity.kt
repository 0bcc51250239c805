/*
 * Shows search results for a keyword passed in the launching intent. Each result group becomes
 * both a tab and a section of a RecyclerView. onCreate wires the views, loads stored history, then
 * starts the all-search request and the hot-words request. Every new search, whether from the edit
 * box, the search button or a hot word, goes through search and applyKeyword, which update the
 * box, the keyword field and the history, then request results again. Tab selection scrolls the
 * list through scrollToItem, and user-started scrolls move the tab indicator; userScrolling tells
 * the two apart.
 */
package com.bc.ymwh.main.ui.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.SearchVo
import com.bc.ymwh.main.ui.search.adapter.SearchResultsAdapter
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.common.widget.SearchEditTextView
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.ds_activity_search_results.*

class SearchResultsActivity : MainBaseActivity(), View.OnClickListener {
    private var keyword: String? = null
    private var adapter: SearchResultsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    // Set true on ACTION_DOWN in the list and false when a tab is selected. onScrolled moves the
    // tab indicator only while it is true, so a tab-driven scroll does not feed back into the tab
    // bar.
    private var userScrolling: Boolean = false//是否为用户直接触发的滚动

    private var inputMethodManager: InputMethodManager? = null

    private var easyHistoryWordDao: EasyHistoryWordDao? = null
    // Kept newest first: loadHistory reverses the DAO order and updateHistory inserts at index 0.
    private var historyKeywords = ArrayList<String>()//历史记录

    // Last first-visible position seen during a user scroll, so the tab indicator is moved only
    // when that position changes.
    private var lastFirstVisiblePosition = 0
    // Screen height minus 102dp, passed to the adapter; e.g. a 1920px screen at density 3 gives
    // 1920 - 306 = 1614.
    private var listHeight = 0

    // Armed by scrollToItem when the target lies below the last visible item. The next
    // scroll-state change replays scrollToItem with pendingScrollPosition, when the item is on
    // screen and can be aligned by its top.
    private var pendingScroll = false
    private var pendingScrollPosition = 0


    companion object {
        private const val extraKeyWordKey = "EXTRA_KEY_WORD"

        /**
         * The keyword is read back in onCreate under the same extra key.
         */
        fun actionView(context: Context?, keyword: String): Intent {
            return Intent(context, SearchResultsActivity::class.java).apply {
                putExtra(extraKeyWordKey, keyword)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_search_results)
        easyHistoryWordDao = EasyHistoryWordDao.getInstance()
        // Must be read before loadHistory, which puts it in the search box, and before initData,
        // which sends it. The DAO must also be set before loadHistory dereferences it.
        keyword = intent.getStringExtra(extraKeyWordKey)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setupStatusBar()
        initView()
        loadHistory()
        initData()
        refreshHotWords()
        initEvent()
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        // API 22 and below use StatusBarUtils; newer versions get a translucent status bar in dark
        // mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this)
                .setIsActionBar(false)
                .clearActionBarShadow()
                .init()
        } else {
            Eyes.translucentStatusBar(this, true)
            Eyes.setBarDarkMode(this)
        }
    }

    private fun initView() {
        tv_search_view.setHintTextColor(
            resources.getColor(R.color.light_gray)
        )

        listHeight = (AndroidUtils.getScreenHeight(activity) - AndroidUtils.dp2px(activity, 102f)).toInt()

        layoutManager = LinearLayoutManager(activity)
        adapter = SearchResultsAdapter(activity, listHeight)
        rv_search.layoutManager = layoutManager
        rv_search.adapter = adapter

        tv_search_view.setFilters(200)
    }

    private fun initEvent() {
        icon_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        tv_change_batch.setOnClickListener(this)
        // Marks the coming scroll as user-driven. The listener returns false, so the RecyclerView
        // still handles the touch itself.
        this.rv_search.setOnTouchListener { view, ev -> onRecyclerTouch(this, view, ev) }
        rv_search.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (pendingScroll) {
                    // Cleared before the replay, so the second scroll runs once unless
                    // scrollToItem arms it again.
                    pendingScroll = false
                    scrollToItem(layoutManager, recyclerView, pendingScrollPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (userScrolling) {//鉴定是否为自解滚动行为
                    // layoutManager is assigned in initView, which runs before initEvent.
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                    //如果返回不一致代表状态改变

                    if (lastFirstVisiblePosition != firstVisibleItemPosition) {
                        // Moves the indicator and highlighted text without selecting the tab, so
                        // onTabSelected does not fire. This relies on tab index matching list
                        // position.
                        search_tab.setScrollPosition(firstVisibleItemPosition, 0.0f, true)
                    }

                    lastFirstVisiblePosition = firstVisibleItemPosition
                }
            }
        })

        tv_search_view.setOnSearchEditTextListener(object :
            SearchEditTextView.OnSearchEditTextListener {
            override fun afterTextChanged(s: String?) {

            }

            override fun onSearchChanged(keyword: String?) {
            }

            override fun onSearch(keyword: String?) {
                // validateKeyword has already rejected null and blank input before keyword!! is
                // reached.
                if (!validateKeyword(keyword)) return
                hideKeyboard()
                search(keyword!!)
            }

            override fun onBtnSearch(keyword: String?) {

            }
        })
    }


    private fun onRecyclerTouch(activity: SearchResultsActivity, view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.userScrolling = true

            }
        }
        // Returning false lets the event reach the RecyclerView's own scrolling.
        return false
    }

    /**
     * 滚动到指定位置
     */
    private fun scrollToItem(manager: LinearLayoutManager?, view: RecyclerView, position: Int) {
        var firstVisible = 0
        var lastVisible = 0

        // With no manager, both bounds count as 0, so every position is treated as at or below the
        // top.
        if (manager == null) {
            firstVisible = 0
            lastVisible = 0

        } else {
            firstVisible = manager.findFirstVisibleItemPosition()
            lastVisible = manager.findLastVisibleItemPosition()

        }



        if (position <= firstVisible) {//如果跳转位置顶部位置之上，那就跳转

            // For a target at or above the first visible item, a smooth scroll upward leaves the
            // target at the top.
            view.smoothScrollToPosition(position)
        } else if (position <= lastVisible) { //跳转位置在可视区域中
            // getChildAt counts only attached children, so the index is relative. For example,
            // with first visible 3 and target 5, child 2's top is the distance to scroll so the
            // target meets the list top.
            val top = view.getChildAt(position - firstVisible).top
            view.smoothScrollBy(0, top)
        } else {//跳转位置在底部之下
            // For a target below the screen, the smooth scroll stops once the item becomes
            // visible. The replay from onScrollStateChanged then takes the middle branch to align
            // it to the top.
            view.smoothScrollToPosition(position) //这里这个有缺陷，还是需要配合滚动事件再做一次位移
            pendingScrollPosition = position
            pendingScroll = true //为滚动事件做标记
        }
    }

    private fun onHotWordClick(activity: SearchResultsActivity, textView: TextView, view: View) {
        activity.search(textView.text.toString())
    }

    private fun initData() {
        // Success fills tabs and list, the second callback handles errors, and the third fills the
        // empty-state tip text.
        request {
            KTMainModel.get().getEsAllSearch(keyword)
        }.response({
            setAllSearch(it)
        }, {
            // On error the results panel is hidden and the empty panel is shown.
            ll_search_parent.visibility = View.GONE
            ll_search_empty.visibility = View.VISIBLE
            Toaster.show(activity, it)
        }, {
            showEmptyTip()
        })
    }

    private fun associateSearch(keyword: String) {
        request {
            KTMainModel.get().getEsAssociate(keyword)
        }.response({
            setAssociate(it)
        }, {
            Toaster.show(activity, it)
        })
    }

    private fun setAssociate(list: List<String>?) {
    }

    private fun showEmptyTip() {
        if (keyword != null) {
            // The keyword is shortened by subStringWithEllipsis with a limit of 8 before being
            // quoted in the tip.
            tv_tip.text = "很抱歉，没有找到与“${
                (keyword?.let { StringMethods.subStringWithEllipsis(it, 8) } ?: "")
            }”相关内容；\n 建议您：去掉不必要的字符，或扩大搜索范围；"
        }
    }

    private fun refreshHotWords() {

        request {
            KTMainModel.get().getEsHotWords()
        }.response({
            setHotWords(it)
        }, {
            // If loading fails, the hot-words panel is hidden.
            constraint_searches.visibility = View.GONE
            Toaster.show(activity, it)
        })
    }

    private fun setAllSearch(searchVos: List<SearchVo>?) {
        // A null or empty list shows the empty panel; a non-empty list shows the results panel.
        ll_search_empty.visibility = (if (searchVos.isNullOrEmpty()) View.VISIBLE else View.GONE)
        ll_search_parent.visibility = (if (searchVos.isNullOrEmpty()) View.GONE else View.VISIBLE)

        if (searchVos != null) {
            // Tabs are rebuilt from scratch, one per SearchVo, in list order, so tab index i names
            // group i.
            search_tab.clearOnTabSelectedListeners()
            search_tab.removeAllTabs()
            for (childIndex in 0 until searchVos.size) {
                search_tab.addTab(
                    search_tab.newTab().setText(searchVos[childIndex].typeName)
                )
            }

            // The adapter receives the current keyword as well as the groups.
            adapter!!.setData(searchVos, keyword)

            search_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab !== null) {
                        // Clearing the flag stops onScrolled from moving the tab bar during the
                        // scroll this selection starts.
                        userScrolling = false
                        scrollToItem(layoutManager, rv_search, tab.position)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })
        }

    }

    private fun search(keyword: String) {
        applyKeyword(keyword)
    }

    /**
     * 设置热门搜索
     */
    private fun setHotWords(items: List<String>?) {

        // The panel is visible only when at least one hot word arrived.
        constraint_searches.visibility = if (!items.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Old labels are cleared first, so "change batch" replaces the words instead of appending
        // them.
        findViewById<FlowLayout>(R.id.fl_popular_searches).removeAllViews()
        if (items != null) {
            for (childIndex in 0 until items.size) {
                val childView = LayoutInflater.from(activity).inflate(R.layout.ds_item_search_libel, null)
                val libelView = childView.findViewById<TextView>(R.id.tv_search_libel)
                libelView.text = items[childIndex]
                // Tapping a label runs a full search with that label's text.
                libelView.setOnClickListener { view -> onHotWordClick(this, libelView, view) }
                findViewById<FlowLayout>(R.id.fl_popular_searches).addView(childView)
            }
        }
    }


    // 加载历史
    private fun loadHistory() {
        tv_search_view.text = keyword

        // The DAO list is reversed in memory only; the stored order is unchanged.
        historyKeywords = easyHistoryWordDao!!.allHistoryKeyword
        historyKeywords.reverse() //顺序反序
    }

    private fun applyKeyword(keyword: String) {
        tv_search_view.text = keyword
        this.keyword = keyword

        updateHistory(keyword)
        initData()
    }

    private fun updateHistory(keyword: String) {
        // A duplicate is removed from both the list and the database, then re-added at the front,
        // so each keyword appears once. For example, history [b, a] becomes [a, b] after searching
        // "a". An empty keyword is never stored.
        if (historyKeywords.contains(keyword)) { //删除重复
            historyKeywords.remove(keyword)
            easyHistoryWordDao!!.deleteKeyWord(keyword)
        }
        if (TextUtils.isEmpty(keyword)) return
        historyKeywords.add(0, keyword) //插到首部
        easyHistoryWordDao!!.insertKeyword(keyword) //写入数据库
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.icon_back -> finish()
            R.id.tv_search -> {
                // Reads the current box text; validation is the same as for the keyboard search
                // action.
                val keyword = tv_search_view.text
                if (!validateKeyword(keyword)) return
                search(keyword!!)
            }
            R.id.tv_change_batch -> refreshHotWords()
        }
    }

    private fun validateKeyword(keyword: String?): Boolean {
        // Null, empty and whitespace-only input is rejected with a toast. Trimming applies only to
        // this check, so search receives the untrimmed text.
        if (TextUtils.isEmpty(keyword?.trim())) {
            Toaster.show(activity, "请输入有效字符")
            return false
        }
        return true
    }

    /**
     * 是否按返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Hides the keyboard and still falls through to the default handling, which finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun hideKeyboard() {
        // Hides the keyboard only when the input method is active and some view has focus, using
        // that view's window token.
        if (inputMethodManager!!.isActive && activity.currentFocus != null)
            inputMethodManager!!.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }

}
