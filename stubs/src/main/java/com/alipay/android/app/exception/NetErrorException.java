/*
 * Stand-in for the com.alipay auth library's network error (outside code): the error the auth
 * screen reports when the network fails.
 */
package com.alipay.android.app.exception;

public class NetErrorException extends Exception {
}
