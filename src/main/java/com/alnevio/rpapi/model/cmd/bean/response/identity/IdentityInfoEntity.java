/*
 * Holds identity fields that Gson reads under either of two JSON keys each, storing name, phone
 * and cert number as received and passing them through RsaCipher.decrypt with a fixed key string
 * only when a getter is called. The setters store values unchanged, so getters decrypt whatever
 * was set, and a static helper parses a JSON array into a list of these entities.
 */
package com.alnevio.rpapi.model.cmd.bean.response.identity;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IdentityInfoEntity extends BaseEntity {

    /**
     * alternate lets Gson accept name as well as realname; if both appear, the one later in the
     * JSON wins.
     */
    @SerializedName(value = "realname", alternate = "name")
    private String realname;

    @SerializedName(value = "phone", alternate = "mobile")
    private String phone;

    @SerializedName(value = "certno", alternate = "identity")
    private String certno;

    @SerializedName("have")
    private int have;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type at runtime so Gson builds
     * IdentityInfoEntity objects rather than maps.
     */
    public static List<IdentityInfoEntity> arrayRpIdentityInfoEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<IdentityInfoEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Each call decrypts again, since nothing is cached, so reading in a loop repeats the work.
     */
    public String getPhone() {
        return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                realname);
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCertno() {
        return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                certno);
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }
}
