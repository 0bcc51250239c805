/*
 * Names the kind of load request, passed to error display along with the failure.
 */
package com.dalberex.ssds.common.ui.dataset;

public enum DataSetLoadAction
{
    /**
     * Used for the load call.
     */
    LOAD,
    /**
     * Used for the reload call.
     */
    RELOAD,
    /**
     * Used for the load more call.
     */
    LOAD_MORE,
}
