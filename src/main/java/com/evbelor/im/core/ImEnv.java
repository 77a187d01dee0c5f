package com.evbelor.im.core;

/**
 * IM环境信息
 */
public class ImEnv {

	/** 资源标记 */
	public static String IM_RESOURCE = "Android";
	
	/** 获取 {@link #IM_RESOURCE} */
	public static String getImResoure(){
		// Returns the current value, so a reassignment of IM_RESOURCE is seen by later callers.
		return IM_RESOURCE;
	}

}
