/*
 * A Button subclass that adds nothing beyond its single context constructor.
 */
package uk.dorlenix.desing;

import android.content.Context;
import android.widget.Button;

public class TitanicButton extends Button {
    public TitanicButton(Context context) {
        super(context);
    }
}
