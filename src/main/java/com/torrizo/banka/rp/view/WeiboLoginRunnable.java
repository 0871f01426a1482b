/*
 * Runnable that calls the bridge's doWeiboLogin with the stored user name and password and the
 * bridge's weiboScope, which is read when the runnable runs, not when it is built.
 */
package com.torrizo.banka.rp.view;

final class WeiboLoginRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 用户名
     */
    final String userName;

    /**
     * 密码
     */
    final String password;


    WeiboLoginRunnable(BankaJsBridge host, String name, String password) {
        this.host = host;
        this.userName = name;
        this.password = password;
    }

    @Override
    public final void run() {
        host.doWeiboLogin(userName, password, host.weiboScope);
    }
}
