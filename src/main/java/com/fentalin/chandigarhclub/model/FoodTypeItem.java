package com.fentalin.chandigarhclub.model;

/**
 * One entry of FoodTypeDataItem's "veg" and "non-veg" lists. No caller reads a member of it.
 */
public class FoodTypeItem {
}
