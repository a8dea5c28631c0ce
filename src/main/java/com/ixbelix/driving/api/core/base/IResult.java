/*
 * Result contract exposing a status code, typed payload, success check and error text.
 */
package com.ixbelix.driving.api.core.base;

/**
 * http 请求返回结果
 */
public interface IResult<T> {

    int getCode();

    T getTData();

    boolean isOk();

    String getErrorMsg();
}
