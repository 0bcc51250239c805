/*
 * Contract through which a data-set loader reports that a load started, failed or finished for a
 * given action, and through which the screen is reset.
 */
package com.dalberex.ssds.common.ui.dataset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.DataSet;

public interface DataSetUiController<E> {

    void showLoading(DataSetLoadAction loadAction);

    void showLoadError(DataSetLoadAction loadAction, @Nullable Exception error);

    void showLoadResult(DataSetLoadAction loadAction, @NonNull DataSet<E> dataSet);

    void reset();
}
