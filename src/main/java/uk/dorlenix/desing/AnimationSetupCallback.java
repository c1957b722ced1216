/*
 * A callback that is handed a TitanicTextView to set up its animation.
 */
package uk.dorlenix.desing;

public interface AnimationSetupCallback {
    void onSetupAnimation(TitanicTextView titanicTextView);
}
