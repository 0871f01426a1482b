package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

import java.util.List;

public class UploadAvatarResponse extends BaseHttpResponse {

    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
