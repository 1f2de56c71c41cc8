/*
 * View contract that receives a MapModel to draw a path from.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.direction.MapModel;

public interface GoogleDirectionPresenterView extends BaseView {
    void drawPath(MapModel mapModel);
}
