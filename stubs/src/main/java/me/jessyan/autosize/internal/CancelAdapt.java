// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served here: a marker for activities left unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
