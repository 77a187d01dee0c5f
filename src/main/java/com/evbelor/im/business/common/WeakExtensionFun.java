/*
 * Lazily creates an instance through create, then loadDefault and loadExt, and keeps it only
 * weakly, so it is rebuilt if garbage collected.
 */
package com.evbelor.im.business.common;

import java.lang.ref.WeakReference;

/**
 * 弱引用扩展模式， 实现默认加载和扩展加载两个接口策略
 * 加载该接口实例进行数据的回调自解析
 *
 */
public abstract class WeakExtensionFun<T> {

    protected WeakReference<T> funRef = new WeakReference<T>(null);

    public T load() {
        // A live instance is returned as is; a fresh one runs default registration before
        // extension registration.
        T funModel = funRef.get();
        if (funModel == null) {
            funModel = create();
            //加载默认的解析器
            loadDefault(funModel);
            //加载扩展解析器
            loadExt(funModel);
            funRef = new WeakReference<T>(funModel);
        }
        return funModel;
    }

    public abstract T create();

    /**
     * 加载默认注册
     */
    public abstract void loadDefault(T model);

    /**
     * 加载扩展注册
     */
    public abstract void loadExt(T model);
}
