package com.fentalin.chandigarhclub.Utils;

/**
 * Shared constants interface. The classes that implement it use none of its names, so it declares
 * none.
 */
public interface Iconstant {
}
