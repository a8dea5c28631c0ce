package com.ixbelix.driving.bean;

/**
 * Resolved server config plus separate tags for the total, api and h5 services.
 */
public class CurrentServiceConfig extends ServiceConfig {

    public String totalServiceTag; // 总的服务 tag
    public String apiServiceTag;   // api 的服务 tag
    public String h5ServiceTag;    // h5 的服务 tag

}
