/*
 * Stands in for cn.jpush.android.api.TagAliasCallback of the JPush push SDK, which no package
 * registry serves: the members this app calls, written here.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Answer to a request that sets the push alias or tags; code 0 means success.
 */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
