package com.cw.platform.auth;

/**
 * QQ用户信息接口确认授权有效时的结果
 */
public class QqUserInfo {
}
