/*
 * Thread whose run() calls CurveView.generateCurvesFor on the given view; calling start() does
 * that work off the caller's thread.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.view.CurveView;

public class CurveRenderThread extends Thread {
    final CurveView curveView;

    public CurveRenderThread(CurveView curveView) {
        super();
        this.curveView = curveView;
    }

    @Override
    public void run() {
        super.run();
        CurveView.generateCurvesFor(curveView);
    }
}
