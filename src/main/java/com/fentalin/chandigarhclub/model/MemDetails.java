/*
 * Holds the member's name, two address lines, city, state and GST state code, parsed by Gson from
 * the MemDetails object nested in LedgerDetailResponse beside the matching CompDetails. Every
 * field is a String that stays null when its key is absent, each has a plain setter and getter,
 * and toString prints all six fields on one line.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class MemDetails{

	@SerializedName("MemberAddress1")
	private String memberAddress1;

	/**
	 * Kept as a String like the other fields, so the code is held exactly as sent, including any
	 * leading zero; it pairs with CompGstStateCode in the company details.
	 */
	@SerializedName("MemberGstStateCode")
	private String memberGstStateCode;

	@SerializedName("MemberAddress2")
	private String memberAddress2;

	@SerializedName("MemberState")
	private String memberState;

	@SerializedName("MemberName")
	private String memberName;

	@SerializedName("MemberCity")
	private String memberCity;

	public void setMemberAddress1(String memberAddress1){
		this.memberAddress1 = memberAddress1;
	}

	public String getMemberAddress1(){
		return memberAddress1;
	}

	public void setMemberGstStateCode(String memberGstStateCode){
		this.memberGstStateCode = memberGstStateCode;
	}

	public String getMemberGstStateCode(){
		return memberGstStateCode;
	}

	public void setMemberAddress2(String memberAddress2){
		this.memberAddress2 = memberAddress2;
	}

	public String getMemberAddress2(){
		return memberAddress2;
	}

	public void setMemberState(String memberState){
		this.memberState = memberState;
	}

	public String getMemberState(){
		return memberState;
	}

	public void setMemberName(String memberName){
		this.memberName = memberName;
	}

	public String getMemberName(){
		return memberName;
	}

	public void setMemberCity(String memberCity){
		this.memberCity = memberCity;
	}

	public String getMemberCity(){
		return memberCity;
	}

	@Override
 	public String toString(){
		return 
			"MemDetails{" + 
			"memberAddress1 = '" + memberAddress1 + '\'' + 
			",memberGstStateCode = '" + memberGstStateCode + '\'' + 
			",memberAddress2 = '" + memberAddress2 + '\'' + 
			",memberState = '" + memberState + '\'' + 
			",memberName = '" + memberName + '\'' + 
			",memberCity = '" + memberCity + '\'' + 
			"}";
		}
}
