// Stand-in for the CloudTech/YeahMobi ad SDK's Reflection (com.pridefen.ads.utils): a method call built up and run
// by reflection.
package com.pridefen.ads.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Reflection {

    public static final class MethodBuilder {
        private final Object target;
        private final String methodName;
        public boolean isStatic;
        public Class<?> targetClass;
        public final List<Class<?>> parameterTypes = new ArrayList<Class<?>>();
        public final List<Object> parameterValues = new ArrayList<Object>();

        MethodBuilder(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
            this.targetClass = target == null ? null : target.getClass();
        }

        public Object execute() throws Exception {
            Method method = targetClass.getMethod(methodName, parameterTypes.toArray(new Class<?>[0]));
            return method.invoke(isStatic ? null : target, parameterValues.toArray());
        }
    }
}
