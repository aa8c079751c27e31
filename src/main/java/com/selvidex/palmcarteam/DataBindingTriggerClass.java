/*
 * Empty class with only a no-argument constructor and no members.
 */
package com.selvidex.palmcarteam;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
