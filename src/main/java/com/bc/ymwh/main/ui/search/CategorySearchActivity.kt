/*
 * Shows search results for one category. It reads the category name, keyword and keyword type from
 * the launching intent, puts the keyword in the search box, and has the presenter load results for
 * that type and keyword. A new search starts from the search text button or from the search action
 * of the search box. Either way the text is checked, recorded in the persisted history and
 * reloaded through the same initData path. In onCreate the DAO must be fetched before
 * loadHistoryWords dereferences it with !!.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.ui.search.adapter.CategorySearchAdapter
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.common.widget.SearchEditTextView
import com.dalberex.ssds.common.widget.statebar.Eyes
import com.dalberex.ssds.common.widget.statebar.StatusBarUtils
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity
import unnamed.ListUtils

class CategorySearchActivity : MainDataSetRecyclerActivity<SearchDoc>(), View.OnClickListener {

    private var inputMethodManager: InputMethodManager? = null
    private var categoryAdapter: CategorySearchAdapter? = null
    private var easyHistoryWordDao: EasyHistoryWordDao? = null
    private var categoryName: String? = null
    private var keyWord: String? = null
    private var keyWordType: Int = 0
    /**
     * In-memory copy of the stored history words, kept in step with the DAO by saveHistoryKeyword.
     * Its newest entry is at index 0.
     */
    private var historyWords: ArrayList<String> = arrayListOf()

    override fun onCreateView(): View = LayoutInflater.from(this).inflate(R.layout.activity_category_search, null)

    /**
     * Every load failure only reveals the empty view; action and error are ignored.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        findViewById<EmptyView>(R.id.emptyView).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        easyHistoryWordDao = EasyHistoryWordDao.getInstance()
        categoryName = intent.getStringExtra(EXTRA_CATEGORY_KEY)
        keyWord = intent.getStringExtra(EXTRA_KEY_WORD)
        keyWordType = intent.getIntExtra(EXTRA_KEY_WORD_TYPE, 0)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initStatusBar()
        initView()
        loadHistoryWords()
        initData()
        initEvent()
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<SearchDoc> {
        return CategorySearchAdapter(activity).also { categoryAdapter = it }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.icon_back -> {
                    finish()
                }
                R.id.tv_search -> {
                    val text = findViewById<SearchEditTextView>(R.id.tv_search_view).text
                    // Blank or whitespace-only text shows a toast and stops here. Unlike the
                    // search-box path, this path does not hide the soft keyboard.
                    if (!isValidKeyword(text)) {
                        return
                    }
                    search(text)
                }
            }
        }
    }

    private fun initView() {
        findViewById<SearchEditTextView>(R.id.tv_search_view).setHintTextColor(resources.getColor(R.color.light_gray))
        findViewById<SearchEditTextView>(R.id.tv_search_view).setText(keyWord)
        findViewById<EmptyView>(R.id.emptyView).setBtnVisibility(View.GONE)
        findViewById<EmptyView>(R.id.emptyView).setView(20)

        findViewById<SearchEditTextView>(R.id.tv_search_view).setFilters(200)
    }

    private fun initEvent() {
        // The adapter receives the keyword from the intent. performSearch updates keyWord but does
        // not call setData again. categoryAdapter is set only once createDataSetAdapter has run;
        // until then the ?. call skips this.
        categoryAdapter?.setData(keyWordType, keyWord)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<SearchEditTextView>(R.id.tv_search_view).setOnSearchEditTextListener(object : SearchEditTextView.OnSearchEditTextListener {
            override fun onSearch(text: String?) {
                if (!isValidKeyword(text)) {
                    return
                }
                hideSoftInput()
                // The !! cannot fail here because isValidKeyword returns true only for text that
                // is non-null and non-empty once trimmed.
                search(text!!)
            }

            override fun afterTextChanged(text: String?) {}

            override fun onBtnSearch(text: String?) {}

            override fun onSearchChanged(text: String?) {}

        })
    }

    private fun initData() {
        // Runs at creation and again for every new search, so the presenter is reset before each
        // load of the current keyWordType and keyWord.
        presenter().reset()
        presenter().load(KTMainModel.get().getEsSearchType(keyWordType, keyWord))
    }

    private fun loadHistoryWords() {
        findViewById<TextView>(R.id.tv_category_name).text = categoryName
        historyWords = easyHistoryWordDao!!.allHistoryKeyword
        // Reversed in place so that the list order matches saveHistoryKeyword, which inserts new
        // words at index 0.
        ListUtils.reverse(historyWords)
    }

    private fun search(keyword: String) {
        performSearch(keyword)
    }

    private fun performSearch(text: String) {
        findViewById<SearchEditTextView>(R.id.tv_search_view).setText(text)
        keyWord = text
        saveHistoryKeyword(text)
        initData()
    }

    private fun saveHistoryKeyword(text: String) {
        // Moves a repeated word to the front instead of storing it twice. With history [a, b],
        // saving b removes b from both the list and the store, then re-adds it, giving [b, a].
        if (historyWords.contains(text)) {
            historyWords.remove(text)
            easyHistoryWordDao!!.deleteKeyWord(text)
        }
        // Returns before inserting an empty word, although the callers have already rejected blank
        // text.
        if (TextUtils.isEmpty(text)) {
            return
        }
        historyWords.add(0, text)
        easyHistoryWordDao!!.insertKeyword(text)
    }

    private fun initStatusBar() {
        // On API 22 and below StatusBarUtils sets up the bar. Newer versions get a translucent
        // status bar in dark mode.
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back hides the keyboard first, then falls through to the default handling, which can
        // still finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSoftInput()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isValidKeyword(text: String?): Boolean {
        if (TextUtils.isEmpty(text?.trim())) {
            Toaster.show(activity, "请输入有效字符")
            return false
        }
        return true
    }

    private fun hideSoftInput() {
        // Hides the keyboard only while the input method is active and a view has focus, because
        // its window token is needed.
        if (inputMethodManager!!.isActive && activity.currentFocus != null) {
            inputMethodManager!!.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    companion object {
        private val EXTRA_CATEGORY_KEY = "EXTRA_SEARCH_CATEGORY_KEY"
        private val EXTRA_KEY_WORD = "EXTRA_SEARCH_KEY_WORD"
        private val EXTRA_KEY_WORD_TYPE = "EXTRA_SEARCH_KEY_WORD_TYPE"
        /**
         * Only builds the intent, and the caller must start it. The extra keys are private, so the
         * intent should come from here to match what onCreate reads.
         */
        fun actionView(context: Context?, categoryName: String?, keyword: String?, type: Int): Intent {
            val intent = Intent(context, CategorySearchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_KEY, categoryName)
            intent.putExtra(EXTRA_KEY_WORD, keyword)
            intent.putExtra(EXTRA_KEY_WORD_TYPE, type)
            return intent
        }
    }
}
