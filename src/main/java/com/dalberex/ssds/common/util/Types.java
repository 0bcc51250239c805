/*
 * Reflection helpers for generic types, on top of Gson's type utilities.
 */
package com.dalberex.ssds.common.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class Types {

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /**
     * The generic form of supertype as seen from context, with type variables resolved: for
     * context ArrayList<String> and supertype List it gives List<String>.
     */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        // First finds the declared generic supertype, then resolves its type variables against
        // context. For example, List<E> reached from ArrayList becomes List<String>.
        return $Gson$Types.resolve(context, contextRawType,
                getGenericSupertype(context, contextRawType, supertype));
    }

    private static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        // Reaching the wanted class ends the walk, and the type seen so far is the answer.
        if (toResolve == rawType) {
            return context;
        }
        if (toResolve.isInterface()) {
            Class<?>[] interfaces = rawType.getInterfaces();
            // The index i pairs each raw interface with its generic form from
            // getGenericInterfaces.
            for (int i = 0; i < interfaces.length; i++) {
                if (interfaces[i] == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                } else if (toResolve.isAssignableFrom(interfaces[i])) {
                    // For an interface that only extends the wanted one, the search recurses from
                    // that interface's generic form.
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        if (!rawType.isInterface()) {
            // The superclass chain is walked up to Object, recursing where a superclass only
            // inherits the wanted type.
            while (rawType != Object.class) {
                Class<?> rawSupertype = rawType.getSuperclass();
                if (rawSupertype == toResolve) {
                    return rawType.getGenericSuperclass();
                } else if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
                }
                rawType = rawSupertype;
            }
        }
        // When nothing is found, the result is the raw wanted class with no type arguments.
        return toResolve;
    }
}
