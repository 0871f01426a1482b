/*
 * Lists four friend-interaction tasks, each shown as a row with an arrow icon. onCreate fills both
 * four-slot arrays, makes every row jump to the main screen's first tab, starts a background fetch
 * of the task status, and draws the status cached in UserDataCache in the meantime. When the fetch
 * succeeds, the new status replaces the cached one and the rows are redrawn. A set bit in the
 * mission bitmask turns that row's arrow into a check mark and removes its click.
 */
package com.alnevio.fund.activities.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.MainFragmentActivity;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.TaskApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.TaskStatus;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.UserSession;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 做任务
 */
public class TaskActivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Null until the cache or the server provides a status. While it is null, refreshTaskState
     * leaves the gray arrows and click listeners as set in onCreate.
     */
    private TaskStatus taskStatus;
    /**
     * Index i in arrowIcons and index i in taskViews belong to the same task.
     */
    private ImageView[] arrowIcons;
    private View[] taskViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_info_rp);
        super.setTitleText("与好友互动");

        arrowIcons = new ImageView[4];
        arrowIcons[0] = (ImageView) findViewById(R.id.ImageView_Task_Arrow1);
        arrowIcons[1] = (ImageView) findViewById(R.id.ImageView_Task_Arrow2);
        arrowIcons[2] = (ImageView) findViewById(R.id.ImageView_Task_Arrow3);
        arrowIcons[3] = (ImageView) findViewById(R.id.ImageView_Task_Arrow4);
        // The gray arrow is the not-done look, kept until a status says otherwise.
        arrowIcons[0].setImageResource(R.drawable.rp_icon_arrow_right_gray);
        arrowIcons[1].setImageResource(R.drawable.rp_icon_arrow_right_gray);
        arrowIcons[2].setImageResource(R.drawable.rp_icon_arrow_right_gray);
        arrowIcons[3].setImageResource(R.drawable.rp_icon_arrow_right_gray);

        taskViews = new View[4];
        taskViews[0] = findViewById(R.id.RelativeLayout_Task1);
        taskViews[1] = findViewById(R.id.RelativeLayout_Task2);
        taskViews[2] = findViewById(R.id.RelativeLayout_Task3);
        taskViews[3] = findViewById(R.id.RelativeLayout_Task4);

        // Every row starts clickable. refreshTaskState later removes the listener from rows whose
        // task is done.
        for (View view : taskViews) {
            view.setOnClickListener(this);
        }

        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        // Results arrive in onPostExecute, so the cached status drawn below serves as a
        // placeholder until the server's status replaces it.
        new TaskStatusTask().execute(new String[]{userId, token});

        UserDataCache userDataCache = new UserDataCache(getApplicationContext());
        taskStatus = userDataCache.getTaskStatus();

        refreshTaskState();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.RelativeLayout_Task1 || v.getId() == R.id.RelativeLayout_Task2 ||
                v.getId() == R.id.RelativeLayout_Task3 || v.getId() == R.id.RelativeLayout_Task4) {
            //跳主界面
            Intent intent = new Intent();
            intent.setClass(this, MainFragmentActivity.class);
            // Index 0 selects the main activity's first tab. All four rows lead to the same place.
            intent.putExtra("tab_index", 0);
            startActivity(intent);
        }
    }

    /**
     * Uses one hex digit of getMissionbit() per task: 0x1000 for task 1, 0x0100 for task 2, 0x0010
     * for task 3 and 0x0001 for task 4. For example, 0x1001 marks tasks 1 and 4 with a check and
     * no listener, while tasks 2 and 3 keep gray arrows and stay clickable. Each else branch
     * restores the not-done look, so a row becomes clickable again if a later status clears its
     * bit.
     */
    private void refreshTaskState() {
        if (taskStatus != null) {
            if ((taskStatus.getMissionbit() & 0x1000) > 0) {
                arrowIcons[0].setImageResource(R.drawable.rp_green_checked);
                taskViews[0].setOnClickListener(null);
            } else {
                arrowIcons[0].setImageResource(R.drawable.rp_icon_arrow_right_gray);
                taskViews[0].setOnClickListener(this);
            }
            if ((taskStatus.getMissionbit() & 0x0100) > 0) {
                arrowIcons[1].setImageResource(R.drawable.rp_green_checked);
                taskViews[1].setOnClickListener(null);
            } else {
                arrowIcons[1].setImageResource(R.drawable.rp_icon_arrow_right_gray);
                taskViews[1].setOnClickListener(this);
            }

            if ((taskStatus.getMissionbit() & 0x0010) > 0) {
                arrowIcons[2].setImageResource(R.drawable.rp_green_checked);
                taskViews[2].setOnClickListener(null);
            } else {
                arrowIcons[2].setImageResource(R.drawable.rp_icon_arrow_right_gray);
                taskViews[2].setOnClickListener(this);
            }
            if ((taskStatus.getMissionbit() & 0x0001) > 0) {
                arrowIcons[3].setImageResource(R.drawable.rp_green_checked);
                taskViews[3].setOnClickListener(null);
            } else {
                arrowIcons[3].setImageResource(R.drawable.rp_icon_arrow_right_gray);
                taskViews[3].setOnClickListener(this);
            }
        }
    }

    /**
     * Fetches the task status in the background with the user id and token. Only a response with
     * code "0" and data updates the cache and the screen; any other result is dropped silently,
     * leaving the cached view in place.
     */
    final class TaskStatusTask extends com.alnevio.fund.global.AsyncTask {
        @Override
        protected final Object doInBackground(Object[] params) {
            String uid = (String) params[0];
            String token = (String) params[1];
            return TaskApi.getTaskStatus(uid, token);
        }

        @Override
        protected final void onPostExecute(Object result) {
            final CmdResponse response = (CmdResponse) result;
            super.onPostExecute(response);
            if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
                TaskStatus data = (TaskStatus) response.getData();
                // Saved so the next visit can draw this status before its own fetch completes.
                new UserDataCache(getApplicationContext()).setTaskStatus(data);
                taskStatus = data;
                refreshTaskState();
            }
        }
    }
}
