package com.alnevio.rpapi.context;

import android.content.Context;

/**
 * 上下文提供者
 */
public interface ContextProvider {

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    Context getContext();

}
