// Stand-in for the sign-in SDK's relation result, which no registry serves.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
