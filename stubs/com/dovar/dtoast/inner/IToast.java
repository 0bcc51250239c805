// Stand-in for DToast (Dovar66): one toast being set up and shown.
package com.dovar.dtoast.inner;

import android.view.View;

public interface IToast {
    IToast setView(View view);

    View getView();

    IToast setGravity(int gravity, int xOffset, int yOffset);

    void show();
}
