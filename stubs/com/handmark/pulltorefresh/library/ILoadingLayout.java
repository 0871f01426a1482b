/*
 * Stand-in for Android-PullToRefresh's ILoadingLayout (the library is not served): the labels of a
 * loading layout that the app sets.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);
}
