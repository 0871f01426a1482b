/*
 * Holds the validated form values from FillInRealInfoActivity. When the confirmation dialog
 * reports button 0, it starts RealInfoSubmitTask with the current session's user id and token.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.content.DialogInterface;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class SubmitConfirmListener implements DialogInterface.OnClickListener {

    final FillInRealInfoActivity owner;
    
    final String realName;
    final int gender;
    final String birthYear;
    final String industry;
    final String company;
    final String position;
    final String education;
    final String school;
    final int intention;
    
    SubmitConfirmListener(FillInRealInfoActivity owner, String realName, int gender, String birthYear, String industry, String company, String position, String education, String school, int intention) {
        this.owner = owner;
        this.realName = realName;
        this.gender = gender;
        this.birthYear = birthYear;
        this.industry = industry;
        this.company = company;
        this.position = position;
        this.education = education;
        this.school = school;
        this.intention = intention;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button value does nothing here, which leaves the form open for edits.
        if (which == 0) {
            // Expects a logged-in session; a null UserInfo would throw here. The array order, id
            // then token, matches how doInBackground reads it.
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            owner.new RealInfoSubmitTask(realName, gender, birthYear, industry, company, position, education, school, intention).execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
    }
}
