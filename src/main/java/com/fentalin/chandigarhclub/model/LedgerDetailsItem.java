/*
 * Holds one ledger row parsed by Gson, with details text, DrAmount and CrAmount values, a
 * narration and a serial number; toString prints all five fields.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class LedgerDetailsItem{

	@SerializedName("Details")
	private String details;

	/**
	 * Both amounts are Strings, so arithmetic needs a parse first, for example
	 * Double.parseDouble("150.00") gives 150.0, while an empty string throws
	 * NumberFormatException.
	 */
	@SerializedName("DrAmount")
	private String drAmount;

	@SerializedName("CrAmount")
	private String crAmount;

	@SerializedName("Narration")
	private String narration;

	/**
	 * SrNo is a primitive int, so it reads as 0 when the key is absent.
	 */
	@SerializedName("SrNo")
	private int srNo;

	public void setDetails(String details){
		this.details = details;
	}

	public String getDetails(){
		return details;
	}

	public void setDrAmount(String drAmount){
		this.drAmount = drAmount;
	}

	public String getDrAmount(){
		return drAmount;
	}

	public void setCrAmount(String crAmount){
		this.crAmount = crAmount;
	}

	public String getCrAmount(){
		return crAmount;
	}

	public void setNarration(String narration){
		this.narration = narration;
	}

	public String getNarration(){
		return narration;
	}

	public void setSrNo(int srNo){
		this.srNo = srNo;
	}

	public int getSrNo(){
		return srNo;
	}

	@Override
 	public String toString(){
		return 
			"LedgerDetailsItem{" + 
			"details = '" + details + '\'' + 
			",drAmount = '" + drAmount + '\'' + 
			",crAmount = '" + crAmount + '\'' + 
			",narration = '" + narration + '\'' + 
			",srNo = '" + srNo + '\'' + 
			"}";
		}
}
