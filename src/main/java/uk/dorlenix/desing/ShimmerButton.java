/*
 * A Button subclass that adds nothing beyond its single context constructor.
 */
package uk.dorlenix.desing;

import android.content.Context;
import android.widget.Button;

public class ShimmerButton extends Button {
    public ShimmerButton(Context context) {
        super(context);
    }
}
