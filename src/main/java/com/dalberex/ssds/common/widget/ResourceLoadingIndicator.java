/*
 * The footer row of a paged list: a spinner while the next page loads, a "no more" line at the
 * end, the error text when a page failed, or nothing.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.databinding.CommonLoadingItemBinding;

public class ResourceLoadingIndicator {

    public final View view;
    private final CommonLoadingItemBinding binding;

    public ResourceLoadingIndicator(Context context) {
        binding = CommonLoadingItemBinding.inflate(LayoutInflater.from(context));
        view = binding.getRoot();
        hide();
    }

    public void showLoading() {
        view.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.text1.setText(R.string.common__loading);
    }

    /** hasMore: more pages follow, so the row stays blank; otherwise it says there is no more. */
    public void showResult(boolean hasMore) {
        view.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        if (hasMore) {
            binding.text1.setText("");
        } else {
            binding.text1.setText(R.string.common__no_more);
        }
    }

    public void showError(Exception error) {
        view.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        String message = Toasts.formatError(error, view.getContext().getString(R.string.common__load_failed));
        binding.text1.setText(message);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
