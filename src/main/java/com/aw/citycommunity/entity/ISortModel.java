/*
 * Lets list items expose a name and read or write their sort letters.
 */
package com.aw.citycommunity.entity;

public interface ISortModel {
	
	public String getSortLetters();
	public void setSortLetters(String sortLetters);
	public String getName();
}
