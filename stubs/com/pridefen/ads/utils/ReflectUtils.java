// Stand-in for the CloudTech/YeahMobi ad SDK's ReflectUtils (com.pridefen.ads.utils).
package com.pridefen.ads.utils;

public final class ReflectUtils {

    public static Reflection.MethodBuilder newMethod(Object target, String methodName) {
        return new Reflection.MethodBuilder(target, methodName);
    }
}
