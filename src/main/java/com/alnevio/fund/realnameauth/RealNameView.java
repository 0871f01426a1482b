/*
 * Drives the real-name verification form. It binds the name, id-number, rank and submit views,
 * keeps the submit button enabled only while both inputs have text, and on first layout scrolls to
 * the bottom and focuses the name field. loadInitialInfo fetches stored identity data and the
 * current rank. A submit click validates the inputs and sends them with the session's user id and
 * token. Every request's subscription goes into one CompositeSubscription, which release cancels,
 * and the callback and listener classes read and write the package-visible fields.
 */
package com.alnevio.fund.realnameauth;

import android.app.Dialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rppay.RpfCurrentRankUseCase;
import com.alnevio.fund.api.usecase.rppay.auth.AuthInfoUseCase;
import com.alnevio.fund.api.usecase.rppay.auth.AuthSubmitUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class RealNameView implements Button.OnClickListener {
    Context context;

    EditText realNameInput;
    EditText idCardInput;
    TextView rankView;
    Button submitButton;
    ScrollView scrollView;

    /**
     * AuthSubmitCallback notifies this once verification succeeds; while it is null, no one is
     * told.
     */
    RealNameListener listener;

    private View rootView;
    /**
     * Once release has unsubscribed it, any later add unsubscribes the new subscription at once,
     * so requests started after release are dropped.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public RealNameView(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        this.realNameInput = (EditText) rootView.findViewById(R.id.EditText_Loan_Real_Name);
        this.idCardInput = (EditText) rootView.findViewById(R.id.EditText_Loan_IdCard);
        this.scrollView = (ScrollView) rootView.findViewById(R.id.ScorllView);
        this.rankView = (TextView) rootView.findViewById(R.id.TextView_Current_Rank);
        this.submitButton = (Button) rootView.findViewById(R.id.Button_Sumbit);
        this.submitButton.setOnClickListener(this);
        // The root view shares this handler, but its clicks fall to the default branch and do
        // nothing.
        this.rootView.setOnClickListener(this);

        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));

        TextChangeWatcher watcher = new TextChangeWatcher(this);
        this.realNameInput.addTextChangedListener(watcher);
        this.idCardInput.addTextChangedListener(watcher);
        // Setting empty text after the watcher is attached fires it, so the submit button starts
        // disabled.
        this.realNameInput.setText("");
        this.idCardInput.setText("");
    }

    public final void setListener(RealNameListener datalistener) {
        this.listener = datalistener;
    }

    public final void release() {
        this.subscriptions.unsubscribe();
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.Button_Sumbit:
                String code = this.idCardInput.getText().toString();
                String name = this.realNameInput.getText().toString();
                // The name is checked before the id number, so when both are empty only the name
                // toast shows.
                if (StringUtils.isEmpty(name)) {
                    UiHelper.showToast(this.context, true, "姓名不能为空");
                    return;
                } else if (StringUtils.isEmpty(code)) {
                    UiHelper.showToast(this.context, true, "身份证号不能为空");
                    return;
                } else {
                    // When there is no session user, an empty id and token are sent instead of
                    // skipping the request.
                    String userid = "";
                    String token = "";
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    if (info != null) {
                        userid = info.getUserId();
                        token = info.getToken();
                    }
                    Dialog dialog = UiHelper.showProgressDialog(this.context, null, "正在提交数据，请稍后...");
                    AuthSubmitUseCase useCase = new AuthSubmitUseCase(userid, token, name, code);
                    // The callback dismisses this progress dialog when the request completes.
                    Subscription subscription = useCase.subscribe(new AuthSubmitCallback(this, useCase, dialog));
                    this.subscriptions.add(subscription);
                    return;
                }
            default:
                return;
        }
    }

    public final void loadInitialInfo() {
        UserInfo info = UserSession.getInstance().getUserInfo();
        if (info != null) {
            // Stored identity data is requested only for a signed-in user, but the rank is always
            // requested.
            Subscription subscription = new AuthInfoUseCase(info.getUserId(), info.getToken()).subscribe(new AuthInfoCallback(this));
            this.subscriptions.add(subscription);
        }
        Subscription subscription = new RpfCurrentRankUseCase().subscribe(new CurrentRankCallback(this));
        this.subscriptions.add(subscription);
    }

    public interface RealNameListener {
        void onRealNameVerified();
    }

    /**
     * Displays an id number with its first six characters and its last character in clear and
     * every other character as an asterisk.
     */
    public final class MaskTransformationMethod extends PasswordTransformationMethod {
        @Override
        public final CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        private final class MaskedCharSequence implements CharSequence {
            private CharSequence source;

            public MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public final char charAt(int index) {
                // For example, with length 18, indices 0–5 and 17 are shown and indices 6–16
                // become '*'; a string of seven or fewer characters is shown in full.
                if (index < 6 || index == length() - 1) {
                    return this.source.charAt(index);
                } else {
                    return '*';
                }
            }

            @Override
            public final int length() {
                return this.source.length();
            }

            @Override
            public final CharSequence subSequence(int start, int end) {
                return this.source.subSequence(start, end);
            }
        }
    }
}
