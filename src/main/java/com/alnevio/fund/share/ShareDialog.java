package com.alnevio.fund.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnevio.fund.global.AppKeys;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 分享选择框：微信好友、朋友圈、QQ、QQ空间、微博、短信、复制链接
 */
public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    private static final String[] TARGETS = { "微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博", "短信", "复制链接" };

    private final Activity activity;
    private Tencent tencent;
    private IUiListener listener;
    String title;
    String content;
    String url;
    String imageUrl;
    /** 选的是 QQ 好友或 QQ 空间（结果经 onActivityResult 交给 QQ） */
    private boolean qqShare;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        super.setTitle("分享到");
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, TARGETS));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    public void setListener(IUiListener listener) {
        this.listener = listener;
    }

    public void setQqListener(IUiListener listener) {
        this.listener = listener;
    }

    /** 分享标题（对话框自身的标题不变） */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareDescription(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareUrl(String url) {
        this.url = url;
    }

    public void setLinkUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isQqShare() {
        return qqShare;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        String text = (title == null ? "" : title) + " " + (content == null ? "" : content) + " " + (url == null ? "" : url);
        switch (position) {
            case 0:
            case 1:
                ShareHelper.shareWebpageToWeixin(activity, url, title, content, null, position == 1);
                break;
            case 2:
            case 3:
                qqShare = true;
                if (tencent == null) {
                    tencent = Tencent.createInstance(AppKeys.qqAppId, activity);
                }
                if (position == 2) {
                    ShareHelper.shareToQq(activity, tencent, title, content, imageUrl, url, listener);
                } else {
                    ShareHelper.shareToQzone(activity, tencent, title, content, imageUrl, url, listener);
                }
                break;
            case 4:
                ShareHelper.shareToWeibo(activity, text);
                break;
            case 5:
                ShareHelper.sendSms(activity, text, null);
                break;
            default:
                ShareHelper.copyToClipboard(activity, url);
                break;
        }
    }
}
