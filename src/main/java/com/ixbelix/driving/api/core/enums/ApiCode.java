/*
 * Request stages in declaration order: START 0, SUCCESS 1, ERROR 2, COMPLETE 3.
 */
package com.ixbelix.driving.api.core.enums;

public enum ApiCode {
    /**
     * 开始
     */
    START,
    /**
     * 请求成功
     */
    SUCCESS,
    /**
     * 请求失败
     */
    ERROR,
    /**
     * 请求完成
     */
    COMPLETE;
}
