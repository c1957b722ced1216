/*
 * A TextView subclass that adds nothing beyond its single context constructor.
 */
package uk.dorlenix.desing;

import android.content.Context;
import android.widget.TextView;

public class TitanicTextView extends TextView {
    public TitanicTextView(Context context) {
        super(context);
    }
}
