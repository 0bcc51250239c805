/*
 * Wraps an inflated search-box layout in a compound view that reports typing, keyboard search and
 * button search to one OnSearchEditTextListener. Construction runs in a fixed order. The layout is
 * inflated and its children looked up first, then styled attributes are applied to those children,
 * then listeners are bound, so each step relies on views found before it. A single text watcher,
 * created once in bindListeners, toggles the clear icon and forwards both raw and trimmed text. It
 * is attached during construction and removed when the view detaches.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.SimpleTextWatcher;

public class SearchEditTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Optional; every callback checks it for null, so events that happen before
     * setOnSearchEditTextListener is called are dropped.
     */
    private OnSearchEditTextListener listener;
    /**
     * Kept as a field so the same instance can be removed on detach and added again later; it
     * stays null until bindListeners runs.
     */
    private SimpleTextWatcher textWatcher;
    private ContainsEmojiEditText searchEditText;
    private ImageView clearIcon;
    private LinearLayout parentLayout;
    //右侧搜索按钮，可控制是否显示
    private TextView rightTextView;

    public SearchEditTextView(Context context) {
        this(context,null);
    }

    public SearchEditTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initAttributes calls setters that touch the child views, so inflation must come first;
        // bindListeners creates and attaches the watcher last.
        initViews();
        initAttributes(context,attrs);
        bindListeners();
    }

    private void initAttributes(Context context,AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchEditTextView);
        int defaultBg = attributes.getResourceId(R.styleable.SearchEditTextView_search_bg, R.drawable.common_shape_search_radius_17);
        // Falls back to the title colour resource when search_text_color is not set, and to the
        // radius shape background when search_bg is absent.
        int textColor = attributes.getColor(R.styleable.SearchEditTextView_search_text_color, context.getResources().getColor(R.color.title));
        // The right-hand search button stays hidden unless text_right_search is true.
        boolean isSearch = attributes.getBoolean(R.styleable.SearchEditTextView_text_right_search,false);
        setSearchBackground(defaultBg);
        setSearchColor(textColor);
        isSearchRight(isSearch);

        //recycle
        attributes.recycle();
    }

    /**
     * 给view绑定监听器
     */
    private void bindListeners(){
        clearIcon.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, even with no listener set;
                // returning false for other actions leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Text is trimmed before onSearch, so "  tea " arrives as "tea"; the button
                    // path in onClick sends the text untrimmed.
                    String result = searchEditText.getText().toString().trim();
                    if (listener != null){
                        listener.onSearch(result);
                    }
                    return true;
                }
                return false;
            }
        });

        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String searchText = s.toString().trim();
                // The clear icon shows only while the trimmed text is non-empty, so input made
                // only of spaces keeps it hidden.
                clearIcon.setVisibility(TextUtils.isEmpty(searchText) ? GONE : VISIBLE);
                if (listener != null) {
                    listener.afterTextChanged(searchText);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (listener != null) {
                    // Fires on every edit with the untrimmed text, before afterTextChanged
                    // delivers the trimmed form.
                    listener.onSearchChanged(s.toString());
                }
            }
        };
        addTextChangedListener();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_search_view, this);
        searchEditText = findViewById(R.id.et_search);

        clearIcon = findViewById(R.id.icon_edit_clear);
        rightTextView = findViewById(R.id.tv_search_right);
        parentLayout = findViewById(R.id.ll_parent);
    }

    /**
     * 设置文本改变监听器
     */
    public void addTextChangedListener(){
        // Does nothing before bindListeners has created the watcher; calling it while the watcher
        // is already attached adds it a second time, and each edit is then reported twice.
        if (textWatcher != null) {
            searchEditText.addTextChangedListener(textWatcher);
        }
    }


    public String getText(){
        return searchEditText.getText().toString();
    }

    public void isSearchRight(boolean flag){
        rightTextView.setVisibility(flag ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_edit_clear){
            // Clearing goes through the watcher, so the listener receives empty text from both
            // change callbacks and the clear icon hides.
            searchEditText.setText(null);
        }else if(v.getId() == R.id.tv_search_right){
            if (listener != null){
                listener.onBtnSearch(searchEditText.getText().toString());
            }
        }
    }

    /**
     * view从窗口分离时移除文本监听器
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing re-adds the watcher on attach, so a re-attached view stays silent until
        // addTextChangedListener is called again.
        removeTextChanged();
    }

    /**
     * 移除监听器
     */
    public void removeTextChanged(){
        if (searchEditText != null){
            searchEditText.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * 设置搜索文本过滤器 也就是搜索框可输入的最大长度
     * @param maxLength
     */
    public void setFilters(int maxLength){
        // Replaces every filter already on the edit text, including any from the layout, with this
        // single length limit.
        searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置hint提示文字
     * @param hint
     */
    public void setHint(String hint){
        searchEditText.setHint(hint);
    }

    /**
     * 设置hint提示文字的颜色
     * @param color
     */
    public void setHintTextColor(@ColorInt int color){
        searchEditText.setHintTextColor(color);
    }


    /**
     * 设置监听器
     * @param listener
     */
    public void setOnSearchEditTextListener(OnSearchEditTextListener listener){
        this.listener = listener;
    }

    /**
     * 设置输入框背景样式
     * @param backResId
     */
    public void setSearchBackground(int backResId){
        parentLayout.setBackgroundResource(backResId);
    }

    /**
     * 设置输入文字的颜色
     * @param color 颜色
     */
    public void setSearchColor(@ColorInt int color){
        searchEditText.setTextColor(color);
    }


    /**
     * 用于显示内容的设置
     * @param text
     */
    public void setText(String text){
        // Goes through the watcher just as typing does, so the listener callbacks also fire for
        // text set in code.
        searchEditText.setText(text);
    }

    /**
     * 搜索监听器，包括点击搜索按钮、键盘搜索、文本输入中内容改变及改变后的回调
     */
    public interface OnSearchEditTextListener{
        void onBtnSearch(String content);
        void onSearch(String content);
        void onSearchChanged(String updateContent);
        void afterTextChanged(String content);
    }
}
