/*
 * Shows a grouped list of privileges and reloads it from the server. It starts with the
 * ImproveInfo held in ObjectCache. ImproveInfoTask then fetches fresh data with LifeApi, stores it
 * in improveInfo and the cache, and has PrivilegeAdapter rebuild its flat rows, where each module
 * with privileges gives a title row followed by its entries. Activity results with request code
 * 100 start ImproveRPRequestRunnable on a new thread. Every other result is offered to the Weibo
 * SSO handler, the liveness launcher and the lifecycle helper. Setting pendingRefresh through
 * requestRefreshOnResume makes the next onResume dispatch an event and reload the data.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;
import com.alnevio.fund.activities.uploadrenpin.WeiboLinkTask;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.data.model.life.ImproveInfo;
import com.alnevio.fund.data.model.life.ImproveInfo.ImprovePreItemInfo;
import com.alnevio.fund.data.model.life.ImproveInfo.ImprovePreItemInfo.PrivilegeInfoListEntity;
import com.alnevio.fund.global.AppKeys;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.yitulivenessdetect.LivenessLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 人品改造
 * 
 */
public class ImproveRPActivity extends UserInfoActivity {
    
    /**
     * 返回界面时是否需要刷新
     */
    boolean pendingRefresh = false;
    /**
     * Read from the launching intent's "keyImproveType" extra, 0 when the extra is absent.
     */
    int improveType = 0;
    ListView listView;
    /**
     * Shared by the adapter, scrollToModel and ImproveInfoTask. While it is null the list is empty
     * and the first load shows a progress dialog.
     */
    ImproveInfo improveInfo;
    PrivilegeAdapter adapter;
    /**
     * Assigned at the end of onCreate. onRestart and the non-100 branch of onActivityResult
     * dereference it without a check, so they rely on onCreate having finished.
     */
    TaobaoBindHelper lifecycleHelper;

    /**
     * 滚动到指定模块：累加其前面各模块的特权条数作为位置
     */
    void scrollToModel(int modelIndex) {
        // The position is the total number of privileges in the modules before modelIndex. With
        // modules of 3, 2 and 4 privileges, modelIndex 2 gives 3 + 2 = 5.
        int position = 0;
        if (improveInfo != null && improveInfo.getItemList() != null) {
            // The loop stops upon reaching modelIndex. A negative or too-large index never
            // matches, so every module is summed.
            for (int i = 0; i < improveInfo.getItemList().size() && i != modelIndex; i++) {
                ImprovePreItemInfo item = (ImprovePreItemInfo) improveInfo.getItemList().get(i);
                if (item.getPrivilegeInfoList() != null) {
                    position += item.getPrivilegeInfoList().size();
                }
            }
        }
        // setSelection jumps to the row at once, and smoothScrollToPosition then animates toward
        // the same position.
        listView.setSelection(position);
        listView.smoothScrollToPosition(position);
    }

    /**
     * Always returns true. The flag is consumed and cleared by the next onResume.
     */
    boolean requestRefreshOnResume() {
        pendingRefresh = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        improveType = getIntent().getIntExtra("keyImproveType", 0);
        // Cached data is read before the adapter is built, so rows can appear before the network
        // reply arrives.
        improveInfo = ObjectCache.get(context, ImproveInfo.class);
        setContentView(R.layout.activity_improve_rp_rp);
        super.setTitleText("人品分");
        listView = (ListView)findViewById(R.id.ListView);
        adapter = new PrivilegeAdapter(context);
        listView.setAdapter(adapter);
        // The items list starts empty. This overridden call is what first flattens improveInfo
        // into rows.
        adapter.notifyDataSetChanged();
        // Runs ImproveRPRefreshRunnable once, 100 ms later, on the list view's message queue.
        listView.postDelayed(new ImproveRPRefreshRunnable(this), 100);
        listView.setOnItemClickListener(new ImproveRPItemClickListener(this));
        // Called after the adapter is set, because the task's onPostExecute calls
        // adapter.notifyDataSetChanged.
        loadImproveInfo();
        lifecycleHelper = new ImproveRPCallback(ImproveRPActivity.this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭
        if (lifecycleHelper != null) {
            // Stops the helper's executor when the activity is destroyed.
            lifecycleHelper.shutdownExecutor();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets the helper continue its bind flow when the user comes back to this activity.
        lifecycleHelper.resumeBind();
    }

    /**
     * 刷新人品改造数据
     */
    private void loadImproveInfo() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Without a logged-in user no request is sent, and the list keeps whatever the cache
        // supplied.
        if (userInfo != null) {
            // The order matters: ImproveInfoTask reads the user id as params[0] and the token as
            // params[1].
            new ImproveInfoTask().execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 人品改造特权列表适配器.
     */
    final class PrivilegeAdapter extends BaseAdapter {
        /**
         * The flattened rows. They are rebuilt from improveInfo on every notifyDataSetChanged and
         * never edited in place.
         */
        private List<PrivilegeInfoListEntity> items = new ArrayList<PrivilegeInfoListEntity>();
        private LayoutInflater inflater;
        private com.novoda.imageloader.core.ImageManager imageLoader;
        private Context context;
        private com.novoda.imageloader.core.model.ImageTagFactory imageDisplayer;

        PrivilegeAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context.getApplicationContext());
            // Icons load through a shared image manager, with ic_launcher as the placeholder
            // drawable.
            this.imageDisplayer = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context.getApplicationContext(),
                    R.drawable.ic_launcher);
        }

        @Override
        public final void notifyDataSetChanged() {
            // Modules whose privilege list is null or empty get no title row at all. Modules A
            // with 2, B with 0 and C with 1 give titleA, a1, a2, titleC, c1: five rows.
            items.clear();
            // 每个有特权的模块先加一条标题，再加其特权列表
            if (improveInfo != null && improveInfo.getItemList() != null) {
                for (int i = 0; i < improveInfo.getItemList().size(); i++) {
                    ImprovePreItemInfo item = (ImprovePreItemInfo) improveInfo.getItemList().get(i);
                    if (item.getPrivilegeInfoList() != null && item.getPrivilegeInfoList().size() > 0) {
                        PrivilegeInfoListEntity titleEntity = new PrivilegeInfoListEntity();
                        titleEntity.setItemType(0);
                        titleEntity.setModelId(item.getModelId());
                        titleEntity.setModelName(item.getModelName());
                        items.add(titleEntity);
                        items.addAll(item.getPrivilegeInfoList());
                    }
                }
            }
            // Observers are notified only after the rows have been rebuilt, so the list never
            // reads a half-built items list.
            super.notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            // Out-of-range positions return null instead of throwing.
            if (position < items.size() && position >= 0) {
                return items.get(position);
            } else {
                return null;
            }
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getItemViewType(int position) {
            PrivilegeInfoListEntity item = (PrivilegeInfoListEntity) getItem(position);
            if (item != null) {
                // The entity's own itemType decides the layout. Title rows are created here with
                // type 0, and getViewTypeCount allows only the values 0 and 1.
                return item.getItemType();
            }
            // -1 marks a position with no item.
            return -1;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final int itemViewType = getItemViewType(position);
            PrivilegeInfoListEntity item = (PrivilegeInfoListEntity) getItem(position);
            // For a null item the recycled view is returned unchanged, and it may be null.
            if (item != null) {
                // Inflation happens only when nothing is recycled. ListView recycles views per
                // view type, so the tag holder matches the type.
                if (view == null) {
                    switch (itemViewType) {
                    case 0:
                        view = inflater.inflate(R.layout.list_item_improve_info_title, parent, false);
                        TitleViewHolder vh = new TitleViewHolder(view);
                        view.setTag(vh);
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.list_item_improve_info_detail, parent, false);
                        PacketViewHolder vh2 = new PacketViewHolder(view);
                        view.setTag(vh2);
                        break;
                    }
                }
                switch (itemViewType) {
                case 0:
                    TitleViewHolder vh0 = (TitleViewHolder) view.getTag();
                    vh0.titleView.setText(item.getModelName());
                    break;
                case 1:
                    PacketViewHolder vh1 = (PacketViewHolder) view.getTag();
                    vh1.nameView.setText(item.getTitle());
                    // The content and subtitle are rendered as HTML into the time and status
                    // views.
                    vh1.timeView.setText(Html.fromHtml(item.getContent()));
                    vh1.statusView.setText(Html.fromHtml(item.getSubTitle()));
                    // 图标
                    vh1.logoView.setTag(imageDisplayer.build(StringUtils.nullToEmpty(item.getIcon()),
                            context.getApplicationContext()));
                    imageLoader.getLoader().load(vh1.logoView);
                    break;
                }
            }
            return view;
        }

        @Override
        public final int getViewTypeCount() {
            // Must match the itemType values 0 and 1 used by the rows.
            return 2;
        }
    }

    /**
     * 模块标题.
     */
    final class TitleViewHolder {
        TextView titleView;

        public TitleViewHolder(View root) {
            // The title holder keeps only the module-name text view.
            titleView = (TextView) root.findViewById(R.id.TextView_Loan_complete_info);
        }
    }

    /**
     * 特权条目.
     */
    final class PacketViewHolder {
        ImageView logoView;
        TextView nameView;
        TextView timeView;
        TextView statusView;

        public PacketViewHolder(View root) {
            logoView = (ImageView) root.findViewById(R.id.ImageView_MerchantsLogo_Packets);
            nameView = (TextView) root.findViewById(R.id.Merchants_Name_Packets);
            timeView = (TextView) root.findViewById(R.id.Merchants_Time_Packets);
            statusView = (TextView) root.findViewById(R.id.Last_Status_Packets);
        }
    }

    /**
     * 人品改造详情任务.
     *
     */
    final class ImproveInfoTask extends AsyncTask {
        /**
         * Created only when there was no cached data. dismissDialog is called with it either way,
         * even when it is null.
         */
        private Dialog loadingDialog;

        @Override
        protected final Object doInBackground(Object[] parameters) {
            // 参数
            String[] params = (String[]) parameters;
            // 请求接口
            return LifeApi.getImproveInfo(params[0], params[1]);
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // 显示提示
            if (improveInfo == null) {
                // The progress dialog appears only on a first load with an empty cache. Later
                // refreshes run silently.
                loadingDialog = UiHelper.showProgressDialog(ImproveRPActivity.this.context, null, "正在获取数据");
            }
        }

        @Override
        protected final void onPostExecute(Object response) {
            CmdResponse baseResponse = (CmdResponse) response;
            super.onPostExecute(baseResponse);
            UiHelper.dismissDialog(loadingDialog);
            // The reply is handled in one of three ways: a null reply shows a network-error toast;
            // a code other than "0" or missing data shows the server's message; otherwise the data
            // replaces improveInfo.
            if (baseResponse == null) {
                UiHelper.showToast(ImproveRPActivity.this.context, false, R.string.rp_network_error);
            } else if (!"0".equals(baseResponse.getCode()) || baseResponse.getData() == null) {
                UiHelper.showToast(ImproveRPActivity.this.context, false, baseResponse.getMsg());
            } else {
                // 数据
                ImproveInfo baseInfo = (ImproveInfo) baseResponse.getData();
                improveInfo = baseInfo;
                // 更新缓存
                ObjectCache.put(ImproveRPActivity.this.context, baseInfo);     
            }
            // Runs on every outcome, so after a failure the list shows the previous or cached
            // data.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The flag is cleared before reloading, so one request causes only one refresh.
            pendingRefresh = false;
            // 发出刷新事件后重新加载数据
            UserSession.getInstance().getEventDispatcher().dispatchEvent(28, null, null);
            loadImproveInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request 100 hands the current user id and token to ImproveRPRequestRunnable on a new
        // thread. Every other code is offered to each of the three handlers in turn.
        if (requestCode == 100) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            String userName = userInfo.getUserId();
            String token = userInfo.getToken();
            new Thread(new ImproveRPRequestRunnable(ImproveRPActivity.this, userName, token)).start();
        } else {
            // Non-null only after authorizeWeibo has run.
            if (weiboSsoHandler != null) {
                weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
            
            // Non-null only after startLivenessDetect has run.
            if (livenessDetector != null) {
                livenessDetector.onActivityResult(requestCode, resultCode, data);
            }
            lifecycleHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created lazily by authorizeWeibo and reused by later authorizations.
     */
    com.sina.weibo.sdk.auth.sso.SsoHandler weiboSsoHandler;
    com.sina.weibo.sdk.auth.AuthInfo weiboAuthInfo;
    /**
     * Passed to every WeiboLinkTask started after a successful authorization.
     */
    private com.alnevio.fund.activities.uploadrenpin.WeiboLinkTask.OnLinkedListener uploadCallback = new AdapterRefreshListener(
            ImproveRPActivity.this);
    LivenessLauncher livenessDetector;

    /**
     * 活体检测
     */
    void startLivenessDetect() {
        // Each call replaces the previous launcher. Its result arrives through
        // LivenessResultListener and through the forwarding in onActivityResult.
        livenessDetector = new LivenessLauncher(this);
        livenessDetector.setListener(new LivenessResultListener(this));
        livenessDetector.startLivenessActivity();
    }

    /**
     * 微博授权.
     */
    void authorizeWeibo() {
        Logger.debug();
        // The auth info, which holds the app key, the redirect URL and the requested scopes, is
        // built only once, together with the handler.
        if (weiboSsoHandler == null) {
            weiboAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, AppKeys.weiboAppKey,
                    "http://www.fundservice.example/service/user/sinalogin.ashx",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            weiboSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuthInfo);
        }
        // Each call starts a new authorization with a new callback.
        weiboSsoHandler.authorize(new WeiboLoginCallback());
    }

    /**
     * 微博登录回调.
     */
    final class WeiboLoginCallback implements com.sina.weibo.sdk.auth.WeiboAuthListener {
        @Override
        public final void onCancel() {
            Logger.debug();
        }

        @Override
        public final void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
            Logger.debug();
            // Authorization failures show a toast, while a cancel only logs.
            UiHelper.showToast(ImproveRPActivity.this, true, R.string.login_weibo_auth_fail);
        }

        @Override
        public final void onComplete(Bundle values) {
            new StringBuilder("权限认证返回值=").append(values.toString());
            Logger.debug();
            // The token fields are copied out of the SDK result bundle by their key names.
            WeiboOauth2AccessToken accessToken = new WeiboOauth2AccessToken();
            accessToken.setWeiboTransaction(values.getString("_weibo_transaction"));
            accessToken.setToken(values.getString("access_token"));
            accessToken.setRefreshToken(values.getString("refresh_token"));
            accessToken.setExpiresIn(values.getString("expires_in"));
            accessToken.setWeiboAppPackage(values.getString("_weibo_appPackage"));
            accessToken.setNickname(values.getString("com.sina.weibo.intent.extra.NICK_NAME"));
            accessToken.setUsername(values.getString("userName"));
            accessToken.setUid(values.getString("uid"));
            accessToken.setUserIcon(values.getString("com.sina.weibo.intent.extra.USER_ICON"));
            // Only a valid session is saved and linked. An invalid one ends without any message.
            if (accessToken.isSessionValid()) {
                AccountPrefs.saveWeiboToken(ImproveRPActivity.this, accessToken);
                new StringBuilder("mAccessToken.getToken() ").append(accessToken.getToken());
                Logger.debug();
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                WeiboLinkTask task = new WeiboLinkTask(ImproveRPActivity.this, accessToken);
                task.setLinkListener(uploadCallback);
                // Links the Weibo account for the current user, sending the user id and the token.
                task.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
            }
        }
    }
}
