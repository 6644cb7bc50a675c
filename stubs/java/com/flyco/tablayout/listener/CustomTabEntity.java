/*
 * Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout, which no registry
 * serves): the title and the two icons of one tab of CommonTabLayout.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
