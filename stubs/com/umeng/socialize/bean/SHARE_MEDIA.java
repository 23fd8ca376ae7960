package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platforms: those the code offers.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
