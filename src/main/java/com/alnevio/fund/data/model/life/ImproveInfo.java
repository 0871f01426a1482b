package com.alnevio.fund.data.model.life;

import java.io.Serializable;
import java.util.List;

public class ImproveInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List itemList;

    public List getItemList() {
        return itemList;
    }

    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    public static class ImprovePreItemInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private int modelId;
        private String modelName;
        private List<PrivilegeInfoListEntity> privilegeInfoList;

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public List<PrivilegeInfoListEntity> getPrivilegeInfoList() {
            return privilegeInfoList;
        }

        public static class PrivilegeInfoListEntity implements Serializable {

            private static final long serialVersionUID = 1L;

            private int modelId;
            private String modelName;
            private int itemType;
            private String key;
            private String title;
            private String subTitle;
            private String content;
            private String icon;
            private String showText;
            private String targetUrl;
            private int state;

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getShowText() {
                return showText;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public int getState() {
                return state;
            }
        }
    }
}
