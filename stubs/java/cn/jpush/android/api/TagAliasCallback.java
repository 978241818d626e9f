// Stand-in for the JPush client SDK's tag/alias result callback (cn.jpush.android.api.TagAliasCallback).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Receives the result of JPushInterface.setTags: code 0 means the tags were set.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
