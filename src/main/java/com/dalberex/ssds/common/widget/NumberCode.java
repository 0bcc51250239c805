/*
 * Six-box code input: one hidden text field takes the digits and each box shows one of them, with
 * the line under the next box to fill highlighted.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.databinding.CommonLayoutNumberCodeBinding;
import com.dalberex.ssds.common.util.SimpleTextWatcher;

/**
 * The inflated layout supplies etCode, llCode, tvCode1 to tvCode6 and v1 to v6; the two arrays
 * pair box i with underline i.
 */
public class NumberCode extends LinearLayout {

    /**
     * Sets both the number of boxes and the input's length limit; the box and line arrays must
     * hold exactly this many entries.
     */
    private static final int LENGTH = 6;
    private final CommonLayoutNumberCodeBinding binding;
    private final TextView[] boxes;
    private final View[] lines;

    public NumberCode(Context context) {
        this(context, null);
    }

    public NumberCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CommonLayoutNumberCodeBinding.inflate(LayoutInflater.from(context), this, true);
        boxes = new TextView[]{binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4,
                binding.tvCode5, binding.tvCode6};
        lines = new View[]{binding.v1, binding.v2, binding.v3, binding.v4, binding.v5, binding.v6};
        binding.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters from the layout; the length filter keeps the typed code
        // to no more digits than there are boxes.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Every edit, whether typing, deleting or setText, re-renders all boxes from the whole
        // text.
        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
        // Tapping the row of boxes moves focus to the hidden input that actually receives the
        // digits.
        binding.llCode.setOnClickListener(v -> binding.etCode.requestFocus());
        // First render before any input: all boxes empty and the first underline highlighted.
        show("");
    }

    private void show(String code) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // With all six digits in, the length is 6, so no line is highlighted.
            lines[i].setBackgroundColor(i == code.length() ? Color.parseColor("#FF30AECF") : Color.parseColor("#FFDDDDDD"));
        }
    }

    /** The digits typed so far. */
    public String getPhoneCode() {
        return binding.etCode.getText().toString();
    }

    public void etClear() {
        // setText triggers the watcher, so the boxes are emptied through show as well.
        binding.etCode.setText("");
    }
}
