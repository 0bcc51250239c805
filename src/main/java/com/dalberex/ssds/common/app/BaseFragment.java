/*
 * Base class of the app's plain fragments.
 */
package com.dalberex.ssds.common.app;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
