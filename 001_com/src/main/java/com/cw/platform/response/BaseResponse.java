package com.cw.platform.response;

/**
 * 平台接口解析后的应答
 */
public class BaseResponse {
}
