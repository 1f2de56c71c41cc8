/*
 * View contract receiving score card response data, plus BaseView's progress and error callbacks.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.scorecard.ScoreCardResponse;

public interface ScorecardView extends BaseView {
    void setScoreCardData(ScoreCardResponse scoreCardResponse);
}
