// Stand-in for kayvannj PermissionUtils (com.github.kayvannj:PermissionUtils): the callback run
// when a permission request is granted or denied.
package com.github.kayvannj.permission_utils;

public abstract class Func {
    public abstract void call();
}
