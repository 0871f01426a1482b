package com.alnevio.rptheme.activity;

/**
 * Template steps called by BaseActivity: title bar and content from onContentChanged, the resume
 * hook from onResume.
 */
public interface ActivityHooks {

    /**
     * init title-bar
     */
    void initTitleBar();

    /**
     * init content
     */
    void initContent();

    /**
     * run on resume
     */
    void onResumeHook();

}
