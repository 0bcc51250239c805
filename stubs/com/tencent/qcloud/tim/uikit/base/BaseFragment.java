/* Stand-in for Tencent TUIKit: base class of the kit's fragments. */
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
