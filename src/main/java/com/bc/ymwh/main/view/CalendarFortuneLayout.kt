/*
 * Builds a card that shows the day's almanac line above a two-tab pager of FortuneElementsView
 * pages: page 0 is detailView and page 1 is baziView. The init block inflates the layout, reads
 * the cached account, wires the pager and tabs, and then hooks up the details link. The account
 * and currentPage are shared state: both page selection and setAccountInfoExtra push the account
 * only to the view of the current page. Callers fill the card through setAlmanac, setBzFiveRows,
 * setDetailMine and setOnFortuneElementsListener.
 */
package com.bc.ymwh.main.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanCalendarActivity
import com.dalberex.ssds.ui.ds.ui.home.view.FortuneElementsView
import com.dalberex.ssds.ui.ds.util.HomeCalendarUtil
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.util.HashMap

import ly.count.android.sdk.Countly

import org.json.JSONException
import org.json.JSONObject

class CalendarFortuneLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var detailView: FortuneElementsView? = null
    private var baziView: FortuneElementsView? = null
    private var account: Account? = null
    /**
     * This is the index of the selected pager page, starting at 0. It decides which view receives
     * the account.
     */
    private var currentPage = 0

    init {
        // Inflating has to come first, because initPages and bindDetailClick look up views by id
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_fortune, this)

        account = AccountCache.getInstance().account
        initPages()
        bindDetailClick()
    }

    private fun bindDetailClick() {
        val tv_details = findViewById<TextView>(R.id.tv_details)
        tv_details.setOnClickListener {
            onDetailClick(it)
        }
    }

    /**
     * Records a "mine_home_tool" Countly event with a count of 1 and a type segment, then opens
     * PaiPanCalendarActivity through the intent that actionView builds.
     */
    private fun onDetailClick(view: View) {
        val segmentation = HashMap<String,Any>()
        segmentation["type"] = "黄历"
        Countly.sharedInstance().events().recordEvent("mine_home_tool", segmentation, 1)
        context.startActivity(PaiPanCalendarActivity.actionView(context))
    }

    /**
     * The listener only reacts to later changes, so the tab at index 0 is styled as selected
     * directly.
     */
    private fun setupTabs() {
        val tab = findViewById<TabLayout>(R.id.mine_fortune_tab)
        changeTabStyle(tab.getTabAt(0), true)
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, false)
            }

        })
    }

    /**
     * Both pages are created and given a null account with their own index before the adapter is
     * attached. A page limit of 2 keeps both pages alive. setupWithViewPager builds the tabs from
     * getPageTitle, which is why setupTabs runs last, once tab 0 exists.
     */
    private fun initPages() {
        detailView = FortuneElementsView(context)
        baziView = FortuneElementsView(context)
        detailView!!.setPageSelected(null, 0)
        baziView!!.setPageSelected(null, 1)

        findViewById<WrapContentHeightViewPager>(R.id.viewPager).offscreenPageLimit = 2
        findViewById<WrapContentHeightViewPager>(R.id.viewPager).adapter = CalendarFortuneFragmentAdapter()
        (findViewById<TabLayout>(R.id.mine_fortune_tab)).setupWithViewPager(findViewById<WrapContentHeightViewPager>(R.id.viewPager))
        findViewById<WrapContentHeightViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only the page just selected gets the current account. A new layout pass is then
            // requested so the pager can re-measure.
            override fun onPageSelected(position: Int) {
                currentPage = position
                if (position == 0)
                    detailView!!.setPageSelected(account, position)
                else baziView!!.setPageSelected(account, position)
                findViewById<WrapContentHeightViewPager>(R.id.viewPager).requestLayout()
            }

        })
        setupTabs()
    }

    /**
     * A tab with no text is left unchanged. Otherwise the trimmed text gets bold and 1.2x size
     * when selected, or normal style and 1x size when not, across its whole length.
     */
    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab?.text == null)
            return
        val tabText = tab.text.toString().trim()
        val span = SpannableString(tabText)
        val styleSpan = StyleSpan(
                if (isSelected) Typeface.BOLD else Typeface.NORMAL
        )
        span.setSpan(styleSpan, 0, tabText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(RelativeSizeSpan(if (isSelected) 1.2f else 1f),

                0,
                tabText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = span
    }

    /**
     * Only the visible page gets the account now; the other page receives it when onPageSelected
     * fires for it.
     */
    fun setAccountInfoExtra(account: Account?) {
        this.account = account
        if (currentPage == 0) {
            detailView!!.setPageSelected(this.account, currentPage)
        } else baziView!!.setPageSelected(this.account, currentPage)
    }

    /**
     * The object is turned into JSON with Gson, and its top-level keys are read as strings.
     * nongli_date is written straight to its view, while date, week, yi and ji are collected and
     * formatted afterwards. Missing keys stay empty, so a missing week still shows as "()". A
     * JSONException is printed, and any text already set is kept.
     */
    fun setAlmanac(almanac: Any?) {
        almanac?.run {
            try {
                val jsonStr = Gson().toJson(this)
                var jsonObj: JSONObject = JSONObject(jsonStr)
                var keys: Iterator<String> = jsonObj.keys()
                var data: String = ""
                var week: String = ""
                var ji: String = ""
                var yi: String = ""
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObj.optString(key)
                    when (key) {
                        "nongli_date" -> findViewById<CustomTextView>(R.id.tvCalendarChinese).text = value
                        "date" -> data = value
                        "week" -> week = value
                        "yi" -> yi = value
                        "ji" -> ji = value
                    }
                }

                findViewById<TextView>(R.id.tvCalendar).text = HomeCalendarUtil.getCalendarStr(data,"("+week+")")
                findViewById<TextView>(R.id.tvCalendarAvoid).text = HomeCalendarUtil.getStrFirstChar(ji)
                findViewById<TextView>(R.id.tvCalendarSuitable).text = HomeCalendarUtil.getStrFirstChar(yi)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null birthday is still passed on to baziView.
     */
    fun setBzFiveRows(birthDay: Birthday?) {
        baziView?.parseBirthday(birthDay)
    }


    /**
     * A null detail is skipped, so detailView keeps its previous content.
     */
    fun setDetailMine(detail: Detail?) {
        detail?.run {
            detailView?.parseDetail(detail)
        }
    }

    /**
     * Both pages share the same listener instance.
     */
    fun setOnFortuneElementsListener(listener: OnFortuneElementsListener) {
        detailView?.setOnFortuneElementsListener(listener)
        baziView?.setOnFortuneElementsListener(listener)
    }

    interface OnFortuneElementsListener {
        fun todayReport()
        fun fillInfoClick()
    }

    inner class CalendarFortuneFragmentAdapter : PagerAdapter() {
        /**
         * The order of the titles matches the page indices: 0 is detailView and 1 is baziView.
         */
        private val tabTitles = listOf("今日运势报告", "我的五行八字")
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        val tabs: List<String>
            get() = tabTitles

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Only the outer view matching the position is added to the container on each call, and
         * it is returned as the page object. destroyItem then removes that returned view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = if (position == 0) detailView!! else baziView!!
            container.addView(page)
            return page
        }
    }

}
