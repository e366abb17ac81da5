// Stand-in for the Mono for Android runtime (host program, not part of this source): records each
// peer's registration and checks that every forwarded entry names a declared native method. It binds
// nothing; a forwarded callback ends at the host boundary (UnsatisfiedLinkError) without the managed
// assemblies.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime {

    /** One registered peer class: its managed type and the natives its entries resolved to. */
    public static final class Registration {
        public final String managedType;
        public final Class<?> peerClass;
        public final List<Method> natives;

        Registration(String managedType, Class<?> peerClass, List<Method> natives) {
            this.managedType = managedType;
            this.peerClass = peerClass;
            this.natives = natives;
        }
    }

    private static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();

    public static void register(String managedType, Class<?> peerClass, String methods) {
        List<Method> natives = new ArrayList<>();
        for (String entry : methods.split("\n")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] parts = entry.split(":");
            natives.add(findNative(peerClass, parts[0], parts[1]));
        }
        registrations.put(peerClass, new Registration(managedType, peerClass, natives));
    }

    public static Registration getRegistration(Class<?> peerClass) {
        return registrations.get(peerClass);
    }

    private static Method findNative(Class<?> cls, String name, String signature) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && Modifier.isNative(m.getModifiers()) && descriptor(m).equals(signature)) {
                return m;
            }
        }
        throw new IllegalStateException("No native method " + name + signature + " in " + cls.getName());
    }

    static String descriptor(Method m) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) {
            sb.append(descriptor(p));
        }
        return sb.append(')').append(descriptor(m.getReturnType())).toString();
    }

    private static String descriptor(Class<?> c) {
        if (c.isArray()) {
            return c.getName().replace('.', '/');
        }
        if (c.isPrimitive()) {
            return java.lang.invoke.MethodType.methodType(c).toMethodDescriptorString().substring(2);
        }
        return "L" + c.getName().replace('.', '/') + ";";
    }
}
