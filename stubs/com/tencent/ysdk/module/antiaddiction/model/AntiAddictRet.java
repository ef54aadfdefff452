// Stand-in for the sign-in SDK's anti-addiction notice, which no registry serves.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public String ruleFamily;
    public int type;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", ruleFamily=" + ruleFamily + ", type=" + type
                + ", title=" + title + ", content=" + content + "}";
    }
}
