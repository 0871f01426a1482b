/*
 * Bundle of inputs for sendMobileCode: the mobile number, the code type, and the userId and token
 * that MobileCodeUseCase sends only when type is 3.
 */
package com.alnevio.fund.api.usecase.mobile;

public final class MobileCodeRequest
{
    public String mobile;
    public String userId;
    public String token;
    public int type;
    
    public MobileCodeRequest(String mobile)
    {
        // The single-argument form uses type 1 with no user id or token.
        this(mobile, 1, null, null);
    }
    
    // byte 参数仅用于区分重载，type 固定为 2
    public MobileCodeRequest(String mobile, byte unused)
    {
        this(mobile, 2, null, null);
    }

    public MobileCodeRequest(String mobile, int type, String userId, String token)
    {
        this.mobile = mobile;
        this.type = type;
        this.userId = userId;
        this.token = token;
    }

}
