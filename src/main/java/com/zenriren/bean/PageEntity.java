package com.zenriren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list reply: the rows (records), the total row count, the page size, the current page
 * (from 1) and the number of pages. Built by Gson from the reply body.
 */
public class PageEntity<T> implements Serializable {

    private List<T> records;

    private int total;

    private int size;

    private int current;

    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
