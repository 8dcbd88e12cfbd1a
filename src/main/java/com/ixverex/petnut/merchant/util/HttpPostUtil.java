/*
 * Builds the form parameters for each numbered POST request: sign picks an ordered list of
 * parameter names, and params pairs the given values with those names by position. Cases 8 and 9
 * send the same five fields and differ only in the type field that type adds afterwards.
 */
package com.ixverex.petnut.merchant.util;

import com.loopj.android.http.RequestParams;

/**
 * POST 请求参数: httpPost(请求编号, 参数...) 按编号依次放入参数名.
 */
public class HttpPostUtil {

	public static RequestParams httpPost(int sign, String... values) {
		switch (sign) {
		case 1: // 修改洗澡价格
			return params(values, "cateid", "businessID", "minprice", "maxprice");
		case 2: // 通知接宠物
			return params(values, "orderid", "price", "cardType");
		case 3: // 订单操作
			return params(values, "orderid", "status");
		case 4: // 登录
			return params(values, "username", "password");
		case 5: // 修改密码
			return params(values, "phone", "password");
		case 7: // 添加会员
			return params(values, "businessID", "phone", "petNick", "pettype", "cartid", "price", "remarks");
		case 8: // 会员充值
			// Type is put after the five values, so a sixth value passed in is dropped and cannot
			// override it.
			return type(params(values, "phone", "businessID", "money", "autoid", "cartid"), "1");
		case 9: // 会员收费
			return type(params(values, "phone", "businessID", "money", "autoid", "cartid"), "2");
		case 10: // 发送验证码
			return params(values, "phone");
		case 11: // 校验验证码
			return params(values, "phone", "code");
		case 16: // 删除会员
			return params(values, "autoid");
		case 17: // 提现
			return params(values, "money", "alipay", "name", "phone", "businessID");
		}
		// A number with no case, such as 6, 12 or 15, throws instead of returning empty
		// parameters.
		throw new IllegalArgumentException("httpPost " + sign);
	}

	private static RequestParams params(String[] values, String... names) {
		RequestParams params = new RequestParams();
		// Stops at the shorter list: httpPost(3, "A1") sends only orderid=A1 with no status, and
		// values beyond the names are ignored.
		for (int i = 0; i < names.length && i < values.length; i++) {
			params.put(names[i], values[i]);
		}
		return params;
	}

	private static RequestParams type(RequestParams params, String type) {
		params.put("type", type);
		return params;
	}
}
