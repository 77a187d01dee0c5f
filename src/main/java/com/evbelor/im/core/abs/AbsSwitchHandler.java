package com.evbelor.im.core.abs;

import com.evbelor.im.core.interf.IPriority;

/**
 * 连接/断开切换Handler抽象类
 */
public abstract class AbsSwitchHandler implements IPriority {

    /**
     * 切换Handler的优先级
     */
    public enum ESwitchPriority {
        /** 连接和登陆认证Runner */
        CONNECT_AND_AUTH_RUNNER,
        /** IM骨干执行器 */
        IM_EXECUTOR
    }

    /**
     * 执行该连接/断开处理逻辑
     */
    public abstract void handle();
}
