package com.ixverex.petnut.merchant.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * GET 请求地址: httpGet(请求编号, 参数...) 按编号拼出 api.php 的地址, 参数值经 URL 编码.
 */
public class HttpGetUtil {

	private static final String API = "https://api.merchant.example/api.php?";

	public static String httpGet(int sign, String... values) {
		switch (sign) {
		case 1: // 洗澡价格 (businessID)
			return url("c=shop&a=petPrice", values, "businessID");
		case 2: // 订单详情 (orderid)
			return url("c=shop&a=orderInfo", values, "orderid");
		case 3: // 未处理订单 (uid, page)
			return url("c=shop&a=untreatedOrder", values, "uid", "page");
		case 4: // 已接单订单 (uid, page)
			return url("c=shop&a=acceptedOrder", values, "uid", "page");
		case 5: // 版本检查 (version)
			return url("c=version&a=checkVer", values, "version");
		case 6: // 宠物种类 (versionNum)
			return url("c=category&a=categoryAll", values, "versionNum");
		case 8: // 会员卡列表 (businessID, page)
			return url("c=shop&a=memCardList", values, "businessID", "page");
		case 16: // 用户的宠物 (uid)
			return url("c=pet&a=petList", values, "uid");
		case 17: // 帐户信息 (businessID, page)
			return url("c=shop&a=account", values, "businessID", "page");
		case 18: // 店铺资料 (businessID, uid)
			return url("c=shop&a=shopInfo", values, "businessID", "uid");
		case 19: // 付款完成的订单 (orderid)
			return url("c=shop&a=payInfo", values, "orderid");
		case 21: // 按手机号查会员 (searchkey, businessID)
			return url("c=shop&a=searchMember", values, "searchkey", "businessID");
		}
		throw new IllegalArgumentException("httpGet " + sign);
	}

	private static String url(String action, String[] values, String... names) {
		StringBuilder sb = new StringBuilder(API).append(action);
		for (int i = 0; i < names.length; i++) {
			String value = i < values.length && values[i] != null ? values[i] : "";
			try {
				sb.append('&').append(names[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}
}
