package com.fentalin.chandigarhclub.presenter;

public interface ScoreCardPresenter {

    /**
     * Loads a team's score card. The flag only controls whether progress is shown.
     */
    void getScoreCardResponse(String teamID, boolean showProgressDialog);
}
