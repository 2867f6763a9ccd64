// Stand-in for the share service's bean.SHARE_MEDIA (com.umeng.socialize), which no registry
// serves: the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
