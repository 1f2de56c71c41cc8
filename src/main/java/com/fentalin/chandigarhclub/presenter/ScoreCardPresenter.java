package com.fentalin.chandigarhclub.presenter;

public interface ScoreCardPresenter {

    /**
     * Loads the scoreboard page of the given type. The flag only controls whether progress is shown.
     */
    void getScoreCardResponse(String type, boolean showProgressDialog);
}
