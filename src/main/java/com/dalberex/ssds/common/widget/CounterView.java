/*
 * A quantity stepper: minus and plus buttons around an editable number, keeping count between a
 * minimum and a maximum and reporting changes through OnCounterCallback. Button clicks change
 * count by one and rewrite the text through updateViews. Typing goes through afterTextChanged,
 * which clamps the parsed value. When the text had to be corrected, syncText rewrites it with this
 * watcher detached, so the rewrite does not fire the watcher again. Construction inflates the
 * views, applies styled attributes and only then binds listeners, so the text written during
 * attribute parsing fires no watcher.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;

public class CounterView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public static final int MIN_VALUE = 1;
    public static final int MAX_VALUE = 100;

    private ImageView minusButton;
    private ImageView addButton;
    private EditText numberEditText;

    /**
     * Starts at 1; afterTextChanged overwrites it from the text.
     */
    private int count = 1;

    private int maxValue = MAX_VALUE;
    private int minValue = MIN_VALUE;

    private OnCounterCallback callback;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        // Must follow initViews, because the setters touch the inflated buttons and field, and
        // must precede bindListeners so the watcher does not see the initial setText.
        parseAttributes(context, attrs);
        bindListeners();
    }

    private void increase() {
        // There is no bound check here; updateViews clamps count to minValue..maxValue.
        count++;
        updateViews();
    }

    private void decrease() {
        count--;
        updateViews();
    }

    private void updateViews() {
        // The watcher no longer clamps this text, so a click past a limit (plus stays enabled at
        // the minimum even when it is also the maximum) is clamped here.
        count = Math.max(minValue, Math.min(count, maxValue));
        minusButton.setEnabled(count > minValue);
        addButton.setEnabled(count < maxValue);
        // The watcher is detached here, so this setText does not run afterTextChanged and the
        // callback below reports the change once.
        numberEditText.removeTextChangedListener(this);
        numberEditText.setText(String.valueOf(count));
        numberEditText.addTextChangedListener(this);
        // Places the cursor at the end of the number.
        numberEditText.setSelection(numberEditText.getText().toString().trim().length());
        if (callback != null) {
            callback.change(count);
        }
    }

    private void syncText(boolean reset) {
        if (reset) {
            numberEditText.removeTextChangedListener(this);
            // An empty field is left empty even though count was reset to the minimum.
            if (!TextUtils.isEmpty(numberEditText.getText().toString().trim())) {
                numberEditText.setText(String.valueOf(count));
            }
            numberEditText.addTextChangedListener(this);
        }
        numberEditText.setSelection(numberEditText.getText().toString().trim().length());
        if (callback != null) {
            callback.change(count);
        }
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterView);
        // Missing attributes fall back to MIN_VALUE 1 and MAX_VALUE 100.
        int inputMaxValue = typedArray.getInt(R.styleable.CounterView_count_max, MAX_VALUE);
        int inputMinValue = typedArray.getInt(R.styleable.CounterView_count_min, MIN_VALUE);
        int minusBackground = typedArray.getResourceId(R.styleable.CounterView_count_minus_bg, R.drawable.common_shape_ecec_radius_2);
        int addBackground = typedArray.getResourceId(R.styleable.CounterView_count_add_bg, R.drawable.common_shape_ecec_radius_2);
        int numberBackground = typedArray.getResourceId(R.styleable.CounterView_count_number_bg, R.drawable.common_shape_ecec_radius_2);
        int numberColor = typedArray.getColor(R.styleable.CounterView_count_number_color, context.getResources().getColor(R.color.title));
        setMaxValue(inputMaxValue);
        // setMinValue also writes the minimum into the field, so the counter shows the minimum
        // after construction.
        setMinValue(inputMinValue);
        setCountMinusBackground(minusBackground);
        setCountAddBackground(addBackground);
        setCountNumberBackground(numberBackground);
        setCountNumberColor(numberColor);
        typedArray.recycle();
    }

    private void bindListeners() {
        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        numberEditText.addTextChangedListener(this);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_counter_view, this);
        minusButton = findViewById(R.id.iv_count_minus);
        addButton = findViewById(R.id.iv_count_add);
        numberEditText = findViewById(R.id.et_count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean reset = false;
        if (!TextUtils.isEmpty(s)) {
            // Parses the whole text as an int.
            count = Integer.valueOf(s.toString());
            // Clamping example with min 1 and max 100: typing 0 sets count to 1 and resets the
            // text, 50 is kept as typed, and 150 becomes 100. Landing exactly on a limit also
            // counts as a reset, which rewrites the same digits.
            if (count <= minValue) {
                reset = true;
                count = minValue;
                minusButton.setEnabled(false);
                addButton.setEnabled(true);
            } else if (count < maxValue) {
                minusButton.setEnabled(true);
                addButton.setEnabled(true);
            } else {
                reset = true;
                count = maxValue;
                minusButton.setEnabled(true);
                addButton.setEnabled(false);
            }
        } else {
            // Empty text means count is the minimum.
            reset = true;
            count = minValue;
            minusButton.setEnabled(false);
            addButton.setEnabled(true);
        }
        syncText(reset);
    }

    /**
     * Returns the raw field text, which may be empty while count is the minimum.
     */
    public String getTextCount() {
        return numberEditText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_count_add) {
            increase();
        } else if (viewId == R.id.iv_count_minus) {
            decrease();
        }
    }

    public void setCountAddBackground(@DrawableRes int res) {
        addButton.setBackgroundResource(res);
    }

    public void setCountMinusBackground(@DrawableRes int res) {
        minusButton.setBackgroundResource(res);
    }

    public void setCountNumberBackground(@DrawableRes int res) {
        numberEditText.setBackgroundResource(res);
    }

    public void setCountNumberColor(@ColorInt int color) {
        numberEditText.setTextColor(color);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Enables plus only while count is below the maximum.
        addButton.setEnabled(count < maxValue);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        this.count = minValue;
        this.numberEditText.setText(String.valueOf(this.minValue));
        // Runs after the setText above, so minus ends up disabled whatever that text change
        // decided.
        minusButton.setEnabled(false);
    }

    public void setOnCounterCallback(OnCounterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public interface OnCounterCallback {
        void change(int count);
    }

}
