package com.fentalin.chandigarhclub.model;

/**
 * Class used for checking if an item holds a header / post
 */

public class ItemType {
    /**
     * Values tell list row kinds apart; Post and Header must stay different.
     */
    public static final Integer Post = 1;
    public static final Integer Header = 2;
}
