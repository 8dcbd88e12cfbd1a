/*
 * Holds one account record as nine strings, set once in the constructor and never changed. Only
 * the time, the money change, the success flag and the type have getters.
 */
package com.ixverex.petnut.merchant.bean;

/**
 * One account record: type 1 recharge, 2 charge, 3 withdrawal, 4 bath, 5 card opening.
 */
public class AccountInformationBean {
	private String autoid;
	private String uid;
	private String cid;
	private String businessID;
	private String ctime;
	private String moneyChange;
	private String issuccess;
	private String description;
	private String type;

	public AccountInformationBean(String autoid, String uid, String cid,
			String businessID, String ctime, String moneyChange,
			String issuccess, String description, String type) {
		this.autoid = autoid;
		this.uid = uid;
		this.cid = cid;
		this.businessID = businessID;
		this.ctime = ctime;
		this.moneyChange = moneyChange;
		this.issuccess = issuccess;
		this.description = description;
		this.type = type;
	}

	public String getCtime() {
		return ctime;
	}

	public String getMoneyChange() {
		return moneyChange;
	}

	public String getIssuccess() {
		return issuccess;
	}

	/**
	 * The type is a String, so callers compare it with equals, for example "4" for a bath, and not
	 * with ==.
	 */
	public String getType() {
		return type;
	}
}
