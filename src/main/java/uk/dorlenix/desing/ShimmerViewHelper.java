package uk.dorlenix.desing;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * The shimmer of a text view is the gradient shader on its paint; the view shimmers while its paint
 * has one.
 */
public class ShimmerViewHelper {
    private final TextView view;
    private final Matrix gradientMatrix = new Matrix();

    public ShimmerViewHelper(TextView view) {
        this.view = view;
    }

    /**
     * Moves the gradient to x and redraws the view.
     */
    public void setGradientX(float gradientX) {
        Shader shader = view.getPaint().getShader();
        if (shader != null) {
            gradientMatrix.setTranslate(gradientX, 0);
            shader.setLocalMatrix(gradientMatrix);
        }
        view.invalidate();
    }

    public boolean isShimmering() {
        return view.getPaint().getShader() != null;
    }
}
