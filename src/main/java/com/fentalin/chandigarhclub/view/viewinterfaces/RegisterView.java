/*
 * View contract receiving the registration response on success or an error message on failure.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.RegisterResponse;

public interface RegisterView extends BaseView {
    void onSuccessfullRegister(RegisterResponse registerResponse);

    void onError(String message);
}
