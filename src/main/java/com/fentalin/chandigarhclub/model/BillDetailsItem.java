/*
 * Holds one bill line parsed by Gson from a JSON object whose capitalised keys map onto the rate,
 * serial number, quantity, amount and item name fields; plain getters and setters give access, and
 * toString prints all five fields.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class BillDetailsItem{

	@SerializedName("Rate")
	private String rate;

	@SerializedName("SrNo")
	private String srNo;

	@SerializedName("Qty")
	private double qty;

	@SerializedName("Amount")
	private double amount;

	@SerializedName("ItemName")
	private String itemName;

	public void setRate(String rate){
		this.rate = rate;
	}

	public String getRate(){
		return rate;
	}

	public void setSrNo(String srNo){
		this.srNo = srNo;
	}

	public String getSrNo(){
		return srNo;
	}

	/**
	 * Takes an int that widens into the double field, so a fractional quantity can be stored here
	 * only through Gson parsing.
	 */
	public void setQty(int qty){
		this.qty = qty;
	}

	public double getQty(){
		return qty;
	}

	/**
	 * Like setQty, the int argument widens into a double field.
	 */
	public void setAmount(int amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	@Override
 	public String toString(){
		return 
			"BillDetailsItem{" + 
			"rate = '" + rate + '\'' + 
			",srNo = '" + srNo + '\'' + 
			",qty = '" + qty + '\'' + 
			",amount = '" + amount + '\'' + 
			",itemName = '" + itemName + '\'' + 
			"}";
		}
}
