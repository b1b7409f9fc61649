package com.pridelio.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out each module's router: the class named as its interface with "Impl" added.
 */
public class RouterClient {

    private static final Map<Class<?>, Object> routers = new HashMap<>();

    public static synchronized <T> T get(Class<T> router) {
        Object impl = routers.get(router);
        if (impl == null) {
            try {
                impl = Class.forName(router.getName() + "Impl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no router for " + router.getName(), e);
            }
            routers.put(router, impl);
        }
        return router.cast(impl);
    }
}
