/*
 * Method annotation kept at runtime so reflection can read it. It holds one request's settings:
 * how many times to retry and how far apart, whether the result code is checked, which result
 * class is expected, and whether only the data part is returned.
 */
package com.ixbelix.driving.api.core.annotation;

import com.ixbelix.driving.api.core.base.IResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 请求配置
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestConfig {

    /**
     * Fields in an annotation type are implicitly public static final, so these two serve as the
     * member defaults below and can also be read elsewhere.
     */
    int DEFAULT_RETRY_COUNT = 1;
    int DEFAULT_RETRY_INTERVAL = 0;

    /**
     * 重试次数 默认 1 次
     */
    int retryCount() default DEFAULT_RETRY_COUNT;

    /**
     * 重试间隔 默认立即重试
     */
    int retryInterval() default DEFAULT_RETRY_INTERVAL;

    /**
     * retryInterval 的单位
     */
    TimeUnit unit() default TimeUnit.MILLISECONDS;

    /**
     * 检查请求结果和状态码
     */
    boolean checkResultCode() default true;

    /**
     * 请求响应结果类型
     */
    Class<? extends IResult> resultClz() default IResult.class;

    /**
     * 是否只获取 data 部分
     */
    boolean resultGetData() default true;

}
