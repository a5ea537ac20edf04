/*
 * Declares what a clipping helper supplies: layout setup for a size, a paint, a mask path and a
 * shadow outline path.
 */
package com.orange.payroll_vivowb.manager;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipManager {

    void setupClipLayout(int width, int height);

    boolean requiresBitmap();

    Paint getPaint();

    Path createMask(int width, int height);

    Path getShadowConvexPath();
}
