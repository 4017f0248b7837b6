/*
 * Debug helpers: one builds a dynamic proxy for an interface from a handler, and one tests
 * collection membership, also accepting a ":dev"-suffixed key on eng and userdebug builds.
 */
package app.debug;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class DevUtils {

    public static Object newProxy(Class type, InvocationHandler handler) {
        // A null handler gives null instead of a proxy. The proxy implements only type, so Proxy
        // rejects a type that is not an interface.
        if (handler == null) {
            return null;
        }
        Object proxy = Proxy.newProxyInstance(DevUtils.class.getClassLoader(), new Class[]{type}, handler);
        return type.cast(proxy);
    }


    public static boolean containsWithDevSuffix(Collection collection, String key) {
        if (collection.contains(key)) {
            return true;
        } else if (!isDebugBuild()) {
            return false;
        } else {
            return collection.contains(key + ":dev");
        }
    }

    private static
    boolean isDebugBuild() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType) | "userdebug".equals(buildType);
    }


}
