/*
 * Stand-in for the unified SDK's channel setting (outside code): one named value.
 */
package com.tortatix.sdk.core.param;

public class Param {

    private final String value;

    public Param(String name, String value, boolean required) {
        this.value = value;
    }

    public String getStringValue() {
        return value;
    }
}
