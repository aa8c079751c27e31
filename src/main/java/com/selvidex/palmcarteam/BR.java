/*
 * Holds the binding variable ids; _all, zero, is the only one.
 */
package com.selvidex.palmcarteam;

/**
 * DataBinding相关的类
 */
public class BR {
    public static final int _all = 0;

    public BR() {
    }
}
