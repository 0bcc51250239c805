// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush): the result of an alias/tag call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
