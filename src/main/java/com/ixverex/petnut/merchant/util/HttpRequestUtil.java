package com.ixverex.petnut.merchant.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * 网络请求: get/post 通过 AsyncHttpClient 发送, 回复交给 loadData(主线程)处理;
 * loadData 向 handler 发 2 成功, 3 无数据, 4 失败, 5 无更多.
 */
public abstract class HttpRequestUtil {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	static {
		client.setTimeout(10000);
		// No retries: a request that gets no reply reports its failure at once.
		client.setMaxRetriesAndTimeout(0, 0);
	}

	/**
	 * With the system property api.server set (e.g. http://127.0.0.1:8089), the scheme, host and
	 * port of url are replaced by it and the path and query are kept; unset, url is returned as is.
	 */
	public static String server(String url) {
		String server = System.getProperty("api.server");
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		int host = url.indexOf("://");
		int path = host < 0 ? -1 : url.indexOf('/', host + 3);
		return host < 0 ? url : server + (path < 0 ? "/" : url.substring(path));
	}

	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				succeed();
				break;
			case 3:
				nodata();
				break;
			case 4:
				error();
				break;
			case 5:
				nomore();
				break;
			}
		}
	};

	public void get(String url, Context context) {
		client.get(context, server(url), responseHandler(context));
	}

	public void post(String url, RequestParams params, Context context) {
		client.post(context, server(url), params, responseHandler(context));
	}

	private AsyncHttpResponseHandler responseHandler(final Context context) {
		// Built on the calling (main) thread, so loopj delivers both callbacks on its looper.
		return new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				try {
					loadData(handler, new String(body == null ? new byte[0] : body, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				if (context != null) {
					Toast.makeText(context, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	public abstract void loadData(Handler handler, String content);

	public void succeed() {
	}

	public void nodata() {
	}

	public void error() {
	}

	public void nomore() {
	}
}
