/*
 * Runs once per process, before any screen is created, so ImageLoader.getInstance() is already
 * initialised when adapters call displayImage. Apart from the downloader, the loader keeps the
 * library's default configuration.
 */
package com.ixverex.petnut.merchant;

import android.app.Application;

import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 初始化 ImageLoader; 网络图片地址与请求一样经 HttpRequestUtil.server 指向 api.server.
 */
public class MerchantApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.imageDownloader(new BaseImageDownloader(this) {
					@Override
					protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
						return super.getStreamFromNetwork(HttpRequestUtil.server(imageUri), extra);
					}
				}).build());
	}
}
