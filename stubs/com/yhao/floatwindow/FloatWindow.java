// Stand-in for FloatWindow (yhaolpz): the registry of floating windows. The app creates none
// through this library, so there is never a window to return.
package com.yhao.floatwindow;

public class FloatWindow {

    public static IFloatWindow get() {
        return null;
    }
}
