// Stand-in for the sign-in SDK's login result, which no registry serves.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret;

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + "}";
    }
}
