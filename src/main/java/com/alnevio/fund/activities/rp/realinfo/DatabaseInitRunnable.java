/*
 * Loads the university data through UniversityLoader with the application context.
 * FillInRealInfoActivity runs this on its own thread.
 */
package com.alnevio.fund.activities.rp.realinfo;

import com.alnevio.fund.data.db.storage.UniversityLoader;

final class DatabaseInitRunnable implements Runnable {

    final FillInRealInfoActivity activity;
    
    DatabaseInitRunnable(FillInRealInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        UniversityLoader.loadUniversities(activity.getApplicationContext());
    }
}
