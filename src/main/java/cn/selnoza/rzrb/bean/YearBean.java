/*
 * Holds a list of year strings, typed as ArrayList rather than List.
 */
package cn.selnoza.rzrb.bean;

import java.util.ArrayList;

public class YearBean {
    private ArrayList<String> yearList;

    public ArrayList<String> getYearList() {
        return yearList;
    }
}
