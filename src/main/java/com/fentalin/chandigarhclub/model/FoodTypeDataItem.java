/*
 * Groups food items into two lists that Gson fills from the veg and non-veg keys of one JSON
 * object; toString prints both lists.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodTypeDataItem{

	/**
	 * The key contains a hyphen, which no Java identifier can, so SerializedName maps it onto
	 * nonVeg.
	 */
	@SerializedName("non-veg")
	private List<FoodTypeItem> nonVeg;

	@SerializedName("veg")
	private List<FoodTypeItem> veg;

	public void setNonVeg(List<FoodTypeItem> nonVeg){
		this.nonVeg = nonVeg;
	}

	public List<FoodTypeItem> getNonVeg(){
		return nonVeg;
	}

	public void setVeg(List<FoodTypeItem> veg){
		this.veg = veg;
	}

	public List<FoodTypeItem> getVeg(){
		return veg;
	}

	@Override
 	public String toString(){
		return 
			"FoodTypeDataItem{" + 
			"non-veg = '" + nonVeg + '\'' + 
			",veg = '" + veg + '\'' + 
			"}";
		}
}
