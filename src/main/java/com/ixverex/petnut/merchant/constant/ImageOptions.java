package com.ixverex.petnut.merchant.constant;

import com.ixverex.petnut.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options shared by the image loader's calls.
 */
public class ImageOptions {
	/**
	 * Avatars: the placeholder shows while loading, for an empty URI and when loading fails.
	 */
	public static final DisplayImageOptions avatar = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.petnut_icon)
			.showImageForEmptyUri(R.drawable.petnut_icon)
			.showImageOnFail(R.drawable.petnut_icon)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
}
