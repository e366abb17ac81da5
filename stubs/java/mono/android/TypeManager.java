// Stand-in for the Mono for Android runtime (host program, not part of this source): records each
// activation of a managed twin after checking that the managed signature names one type per argument.
package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TypeManager {

    /** One activation: the peer, its managed type and the constructor arguments passed on. */
    public static final class Activation {
        public final String managedType;
        public final String signature;
        public final Object peer;
        public final Object[] args;

        Activation(String managedType, String signature, Object peer, Object[] args) {
            this.managedType = managedType;
            this.signature = signature;
            this.peer = peer;
            this.args = args;
        }
    }

    private static final List<Activation> activations = new CopyOnWriteArrayList<>();

    /**
     * Only checks and records; the Mono for Android runtime creates the managed instance here.
     */
    public static void Activate(String managedType, String signature, Object peer, Object[] args) {
        int types = signature.isEmpty() ? 0 : signature.split(":").length;
        if (types != args.length) {
            throw new IllegalArgumentException("Signature '" + signature + "' names " + types + " types for " + args.length + " arguments");
        }
        activations.add(new Activation(managedType, signature, peer, args));
    }

    public static Activation findActivation(Object peer) {
        for (Activation a : activations) {
            if (a.peer == peer) {
                return a;
            }
        }
        return null;
    }
}
