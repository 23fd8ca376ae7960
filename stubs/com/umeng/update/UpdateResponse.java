package com.umeng.update;

/**
 * Stand-in for the update SDK's answer: the version on offer.
 */
public class UpdateResponse {

    public String version;
}
