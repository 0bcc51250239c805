/*
 * Runs a search screen: it takes an optional default keyword and search type from the launching
 * intent, shows recent keywords from a local history store and hot words fetched from the network,
 * and opens a results screen for the chosen word. History is read from the DAO into historyWord,
 * newest first, and drawn as removable chips. Tapping a history chip or hot word, the search
 * button, or the keyboard search action all end in search(). That call moves the word to the front
 * of the history and starts the next activity. onCreate must set the DAO and inputMethodManager
 * before any handler runs.
 */
package com.bc.ymwh.main.ui.search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.common.widget.SearchEditTextView
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity

class SearchActivity : MainBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Extras are added only when non-null, so a missing keyword or type makes onCreate fall
         * back to an empty hint and type 0.
         */
        fun actionView(context: Context, defaultKeyWord: String? = null, type: Int?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            defaultKeyWord?.let { intent.putExtra("EXTRA_KEYWORD", it) }
            type?.let { intent.putExtra("EXTRA_SEARCH_KEY_WORD_TYPE", it) }
            return intent
        }
    }
    /**
     * Assigned in onCreate; initData and saveHistoryWord dereference it with !!, so they must not
     * run before that.
     */
    private var easyHistoryWordDao: EasyHistoryWordDao? = null
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * The word searched when the user submits empty input: it comes from the intent extra, or from
     * a random hot word once those load.
     */
    private var hintWord: String = ""
    private var searchType: Int = 0

    /**
     * Read only for its side effect: evaluating this property closes the keyboard for the focused
     * view, if there is one.
     */
    private val hideSoftInput: Unit
        get() {
            val view = activity.currentFocus
            if (inputMethodManager.isActive && view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

    /**
     * In-memory mirror of the stored history, kept newest first; refreshHistory always draws from
     * this list.
     */
    private var historyWord: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_search)
        easyHistoryWordDao = EasyHistoryWordDao.getInstance()
        hintWord = intent.getStringExtra("EXTRA_KEYWORD") ?:""
        searchType = intent.getIntExtra("EXTRA_SEARCH_KEY_WORD_TYPE", 0)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        setStatusBar()
        initView()
        initData()
        loadHotWords()
        initEvent()
    }

    /**
     * Also runs right after onCreate, so history is loaded twice on first start; reloading here
     * shows words saved just before leaving for the results screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun removeHistory(historyKeyword: String) {
        easyHistoryWordDao?.deleteKeyWord(historyKeyword)
        historyWord.remove(historyKeyword)
        refreshHistory()
    }

    /**
     * Null or empty input falls back to hintWord; with nothing typed and hint "shoes", "shoes" is
     * searched. If the result is blank, isValidKeyword shows a toast and nothing is searched,
     * which is why the !! below cannot fail.
     */
    private fun submitSearch(keyWord: String?) {
        var trueWord = if (keyWord.isNullOrEmpty()) {
            hintWord
        } else keyWord
        if (!isValidKeyword(trueWord)) {
            return
        }
        search(trueWord!!)
    }

    /**
     * Called on create and by the change-batch button; success redraws the hot-word chips, failure
     * hides the whole hot-word section and shows the error.
     */
    private fun loadHotWords() {
        request { KTMainModel.get().getEsHotWords() }.response({
            setHotWords(it)
        }, {
            findViewById<ConstraintLayout>(R.id.constraint_searches).visibility = View.GONE
            Toaster.show(activity, it)
        })
    }

    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.with(this).setIsActionBar(false).clearActionBarShadow().init()
        } else {
            Eyes.translucentStatusBar(this, true)
            Eyes.setBarDarkMode(this)
        }
    }

    /**
     * Trims first, so whitespace-only input such as "  " counts as empty and is rejected with a
     * toast.
     */
    private fun isValidKeyword(keyword: String?): Boolean {
        if (TextUtils.isEmpty(keyword?.trim())) {
            Toaster.show(activity, "请输入有效字符")
            return false
        }
        return true
    }

    private fun initData() {
        historyWord = easyHistoryWordDao!!.allHistoryKeyword
        // Reversing puts the last entry of the DAO's list first in the display.
        historyWord.reverse()
        refreshHistory()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_change_batch).setOnClickListener(this)
        findViewById<SearchEditTextView>(R.id.tv_search_view)
            .setOnSearchEditTextListener(object : SearchEditTextView.OnSearchEditTextListener {
                override fun onSearch(keyword: String?) {
                    hideSoftInput
                    submitSearch(keyword)
                }

                override fun afterTextChanged(keyword: String?) {}
                override fun onSearchChanged(keyword: String?) {}
                override fun onBtnSearch(keyword: String?) {}
            })
    }

    private fun initView() {
        findViewById<SearchEditTextView>(R.id.tv_search_view).setFilters(200)

        findViewById<SearchEditTextView>(R.id.tv_search_view).setHintTextColor(resources.getColor(R.color.light_gray))
        // Only a non-empty intent keyword replaces the layout's hint; otherwise setHotWords may
        // supply one later.
        if (!TextUtils.isEmpty(hintWord)) {
            findViewById<SearchEditTextView>(R.id.tv_search_view).setHint(hintWord)
        }
    }

    /**
     * Every path through search() passes here, so each search is recorded in history.
     */
    private fun fillSearchText(keyword: String) {
        findViewById<SearchEditTextView>(R.id.tv_search_view).setText(keyword)
        saveHistoryWord(keyword)
    }

    private fun refreshHistory() {
        // At most 20 chips are drawn; with 25 words, only indices 0 to 19, the newest, appear. The
        // tag holds the full word while the label is shortened to 8 characters, so tapping and
        // removing act on the full word.
        findViewById<LinearLayout>(R.id.ll_history_search).visibility =if (historyWord.size > 0) View.VISIBLE else View.GONE
        findViewById<FlowLayout>(R.id.fl_history).removeAllViews()
        val showWord: List<String> = if (historyWord.size > 20) historyWord.subList(0, 20) else historyWord
        for (index in showWord.indices) {
            val view: View = LayoutInflater.from(activity).inflate(R.layout.ds_item_search_history_libel, null)
            val textView = view.findViewById<TextView>(R.id.tv_history_name)
            val icon = view.findViewById<ImageView>(R.id.icon_close)
            textView.tag = showWord[index]
            textView.text = StringMethods.subStringWithEllipsis(showWord[index], 8)
            textView.setOnClickListener { search(it.tag.toString()) }
            icon.setOnClickListener { removeHistory(textView.tag.toString()) }
            findViewById<FlowLayout>(R.id.fl_history).addView(view)
        }
    }

    private fun saveHistoryWord(history: String) {
        // An existing word is dropped from both list and store first, so searching it again moves
        // it to the front instead of duplicating it. An empty word returns after this step and is
        // never added.
        if (historyWord.contains(history)) {
            historyWord.remove(history)
            easyHistoryWordDao!!.deleteKeyWord(history)
        }
        if (TextUtils.isEmpty(history)) {
            return
        }
        historyWord.add(0, history)
        refreshHistory()
        easyHistoryWordDao!!.insertKeyword(history)
    }

    private fun search(keyWord: String) {
        fillSearchText(keyWord)
        // Search type 20 opens the mall category search
        if (searchType == 20) {
            startActivity(CategorySearchActivity.actionView(activity, "商城", keyWord,searchType))
        }else{
            startActivity(SearchResultsActivity.actionView(activity,keyWord))
        }
    }

    private fun setHotWords(searches: List<String>?) {
        // A null or empty list hides the whole hot-word section.
        findViewById<ConstraintLayout>(R.id.constraint_searches).visibility =
            if (searches == null || searches.isEmpty()) View.GONE else View.VISIBLE

        findViewById<FlowLayout>(R.id.fl_popular_searches).removeAllViews()
        searches?.let {
            for (index in it.indices) {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.ds_item_search_libel, null)
                val textView: TextView = view.findViewById(R.id.tv_search_libel)
                textView.text = searches[index]
                textView.setOnClickListener { search(textView.text.toString()) }
                findViewById<FlowLayout>(R.id.fl_popular_searches).addView(view)
            }
            // A random hot word becomes the hint only while no hint is set, so later batches keep
            // the first one chosen.
            if (TextUtils.isEmpty(hintWord) && searches.isNotEmpty()) {
                hintWord = searches.random()
                findViewById<SearchEditTextView>(R.id.tv_search_view).setHint(hintWord)
            }
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.icon_back -> finish()
                // The button goes through the same hint fallback and validation as the keyboard
                // search action.
                R.id.tv_search -> submitSearch(findViewById<SearchEditTextView>(R.id.tv_search_view).text)
                R.id.tv_change_batch -> loadHotWords()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Closes the keyboard before the default back handling, whose result is returned
        // unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSoftInput
        }
        return super.onKeyDown(keyCode, event)
    }
}
