package com.umeng.comm.core.beans;

/**
 * Stand-in for the community SDK's user: name and id.
 */
public class CommUser {

    public String name;
    public String id;
}
