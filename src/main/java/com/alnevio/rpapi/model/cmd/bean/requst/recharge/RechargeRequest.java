package com.alnevio.rpapi.model.cmd.bean.requst.recharge;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 创建充值订单请求
 */
public class RechargeRequest extends CmdRequestEntity<RechargeRequest.CreateRechargeDataRequest> {

    @SerializedName("ensign")
    private String ensign;

    public void setEnsign(String ensign) {
        this.ensign = ensign;
    }

    public class CreateRechargeDataRequest extends BaseEntity {
        @SerializedName("type")
        private int type;
        @SerializedName("ActivityID")
        private String activityId;
        @SerializedName("amount")
        private String amount;
        @SerializedName("id")
        private int id;
        @SerializedName("RecordID")
        private String recordID;
        @SerializedName("sign")
        private String sign;
        @SerializedName("timeInterval")
        private long timeInterval;

        public void setType(int type) {
            this.type = type;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRecordID(String recordID) {
            this.recordID = recordID;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeInterval(long timeInterval) {
            this.timeInterval = timeInterval;
        }
    }
}
