package com.ixverex.petnut.merchant.bean;

/**
 * One pet kind or breed from the type list: breeds carry their kind's id as parentid.
 */
public class PetTypeBean {
	private String id;
	private String name;
	private String parentid;
	private String type;

	public PetTypeBean(String id, String name, String parentid, String type) {
		this.id = id;
		this.name = name;
		this.parentid = parentid;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentid() {
		return parentid;
	}

	public String getType() {
		return type;
	}
}
