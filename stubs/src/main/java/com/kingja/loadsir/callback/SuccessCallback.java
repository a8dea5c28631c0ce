// Stand-in for LoadSir (com.kingja.loadsir), not served here: only the members this app calls.
package com.kingja.loadsir.callback;

/** Marks the state in which the registered target itself is shown. */
public class SuccessCallback extends Callback {

    @Override
    public int onCreateView() {
        return 0;
    }
}
