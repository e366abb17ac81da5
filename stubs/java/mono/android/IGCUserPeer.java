// Stand-in for the Mono for Android runtime (host program, not part of this source).
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
