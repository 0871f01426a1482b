package com.alnevio.yitulivenessdetect.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevio.fund.R;
import com.alnevio.yitulivenessdetect.api.LivenessUploadTask;
import com.alnevio.yitulivenessdetect.model.LivenessDataHolder;
import com.alnevio.yitulivenessdetect.model.LivenessResult;
import com.alnevio.yitulivenessdetect.widget.LoadingDialog;
import com.alnevio.yitulivenessdetect.widget.TitleLayout;

import rx.Subscriber;

/**
 * 活体检测结果页：成功时提交采集数据做人脸识别，识别通过返回 RESULT_OK；
 * 失败时可重新检测（结果码 11）或离开
 */
public class YituLivenessDetectResultFragment extends Fragment {

    /**
     * 结果区域，提交时必须仍在
     */
    View resultLayout;
    private LoadingDialog loadingDialog;
    private LivenessUploadTask uploadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yitu_liveness_detect_result, container, false);
        boolean success = getActivity().getIntent().getBooleanExtra("is_success", false);

        TitleLayout titleLayout = (TitleLayout) view.findViewById(R.id.yitu_result_title);
        titleLayout.setTitle();
        titleLayout.getLeftImage().setOnClickListener(new FinishClickListener(this));

        resultLayout = view.findViewById(R.id.yitu_result_layout);
        ImageView icon = (ImageView) view.findViewById(R.id.yitu_result_icon);
        TextView message = (TextView) view.findViewById(R.id.yitu_result_text);
        Button submit = (Button) view.findViewById(R.id.yitu_result_submit);
        Button retry = (Button) view.findViewById(R.id.yitu_result_retry);
        Button cancel = (Button) view.findViewById(R.id.yitu_result_cancel);

        icon.setImageResource(success ? R.drawable.yitu_result_success : R.drawable.yitu_result_fail);
        message.setText(success ? R.string.yitu_liveness_success : R.string.yitu_liveness_fail);
        submit.setVisibility(success ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(new DebouncedResultClickListener(this));
        retry.setOnClickListener(new CancelClickListener(this));
        cancel.setOnClickListener(new FinishClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (uploadTask != null) {
            uploadTask.stop();
        }
        dismissLoading();
        resultLayout = null;
    }

    static boolean isValidState(YituLivenessDetectResultFragment fragment, View layout) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null && layout != null;
    }

    /**
     * 上传采集数据，识别通过时返回 RESULT_OK
     */
    static void submitResult(final YituLivenessDetectResultFragment fragment) {
        byte[] data = LivenessDataHolder.getData();
        if (data == null) {
            Toast.makeText(fragment.getActivity(), R.string.yitu_liveness_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
        fragment.loadingDialog.show();
        fragment.uploadTask = new LivenessUploadTask(data);
        fragment.uploadTask.subscribe(fragment.uploadTask.upload(), new Subscriber<LivenessResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                fragment.dismissLoading();
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), R.string.yitu_liveness_upload_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(LivenessResult result) {
                fragment.dismissLoading();
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    String msg = result == null ? null : result.getMessage();
                    Toast.makeText(activity, msg == null || msg.length() == 0
                            ? activity.getString(R.string.yitu_liveness_upload_fail) : msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
