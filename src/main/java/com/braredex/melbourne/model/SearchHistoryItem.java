/*
 * Search history entry holding a school id and its name.
 */
package com.braredex.melbourne.model;

public class SearchHistoryItem {
    public String schoolId;
    public String name;
}
