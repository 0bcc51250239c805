/*
 * Bottom dialog for picking a birthday in the Gregorian or the lunar calendar. The two tabs
 * switch the picker (currentIndex 0 Gregorian, 1 lunar), cancel closes, and confirm calls the
 * listener, which reads the pick from mGLCView and closes the dialog itself.
 */
package com.dalberex.ssds.ui.ds.calendarutils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.databinding.DialogGlcBinding;

import java.util.Calendar;

public class DialogGLC extends Dialog {
    public final GregorianLunarCalendarView mGLCView;
    /** 0: Gregorian picker shown, 1: lunar picker shown. */
    public int currentIndex;
    private final DialogGlcBinding binding;

    public DialogGLC(Context context, final OnDialogClickListener listener) {
        super(context, R.style.ds_dialog_glc);
        binding = DialogGlcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mGLCView = binding.calendarView;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.tvGregorian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGregorianMode();
            }
        });
        binding.tvLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLunarMode();
            }
        });
        binding.buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.buttonGetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }

    /** Shows the picker on timeMillis, in the Gregorian (index 0) or lunar (1) calendar. */
    public void initCalendar(long timeMillis, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        currentIndex = index;
        mGLCView.init(calendar, index == 0);
        selectTab();
    }

    public void toGregorianMode() {
        currentIndex = 0;
        mGLCView.toGregorianMode();
        selectTab();
    }

    public void toLunarMode() {
        currentIndex = 1;
        mGLCView.toLunarMode();
        selectTab();
    }

    private void selectTab() {
        binding.tvGregorian.setSelected(currentIndex == 0);
        binding.tvLunar.setSelected(currentIndex == 1);
    }

    public interface OnDialogClickListener {
        void click();
    }
}
