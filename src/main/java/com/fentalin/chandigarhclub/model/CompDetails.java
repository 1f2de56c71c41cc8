/*
 * Holds the company's name, two address lines, city, state, GST state code and GST number as Gson
 * reads them from the CompDetails object nested in LedgerDetailResponse. Every field is a String
 * and stays null when its key is missing from the JSON. All fields except the GST number have a
 * matching setter and getter.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class CompDetails{

	@SerializedName("CompAdress2")
	private String compAdress2;

	@SerializedName("CompAdress1")
	private String compAdress1;

	@SerializedName("CompGstStateCode")
	private String compGstStateCode;

	@SerializedName("CompCity")
	private String compCity;

	@SerializedName("CompName")
	private String compName;

	@SerializedName("CompState")
	private String compState;

	/**
	 * No setter exists for this field, so it is filled only when Gson reads the CompGSTNo key by
	 * reflection.
	 */
	@SerializedName("CompGSTNo")
	private String CompGSTNo;

	public void setCompAdress2(String compAdress2){
		this.compAdress2 = compAdress2;
	}

	public String getCompAdress2(){
		return compAdress2;
	}

	public void setCompAdress1(String compAdress1){
		this.compAdress1 = compAdress1;
	}

	public String getCompAdress1(){
		return compAdress1;
	}

	public void setCompGstStateCode(String compGstStateCode){
		this.compGstStateCode = compGstStateCode;
	}

	public String getCompGstStateCode(){
		return compGstStateCode;
	}

	public void setCompCity(String compCity){
		this.compCity = compCity;
	}

	public String getCompCity(){
		return compCity;
	}

	public void setCompName(String compName){
		this.compName = compName;
	}

	public String getCompName(){
		return compName;
	}

	public void setCompState(String compState){
		this.compState = compState;
	}

	public String getCompState(){
		return compState;
	}

	public String getCompGSTNo()
	{
		return CompGSTNo;
	}
	@Override
 	public String toString(){
		return 
			"CompDetails{" + 
			"compAdress2 = '" + compAdress2 + '\'' + 
			",compAdress1 = '" + compAdress1 + '\'' + 
			",compGstStateCode = '" + compGstStateCode + '\'' + 
			",compCity = '" + compCity + '\'' + 
			",compName = '" + compName + '\'' + 
			",compState = '" + compState + '\'' + 
			"}";
		}
}
