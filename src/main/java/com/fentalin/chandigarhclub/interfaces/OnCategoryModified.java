package com.fentalin.chandigarhclub.interfaces;

/**
 * Interface for sending selected category id to Main Activity
 */
public interface OnCategoryModified {

    /**
     * This is used to set the category id on main activity screen
     * @param categoryID  category's id
     */
    void sendcatIdToMainScreen(String categoryID);
}
