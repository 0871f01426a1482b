package com.u51.applog.writer;

import com.u51.a.a.request.JsonParamBuilder;
import com.u51.a.a.request.ParamBuilder;

/**
 * <p>
 * LogWriter的基础实现类
 * </P>
 *
 */
public abstract class BaseLogWriter implements LogWriter {
	/**
	 * 将存储的数据序列化为可读的字符串
	 */
	protected ParamBuilder formatter = new JsonParamBuilder();

	/**
	 * writer是否被打开，默认为未打开状态
	 */
	protected boolean opened = false;

}
