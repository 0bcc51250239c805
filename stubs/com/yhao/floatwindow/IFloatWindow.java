// Stand-in for FloatWindow (yhaolpz): one floating window.
package com.yhao.floatwindow;

public interface IFloatWindow {
    void hide();
}
